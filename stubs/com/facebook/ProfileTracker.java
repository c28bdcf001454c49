// Stand-in: the Facebook SDK's ProfileTracker (com.facebook:facebook-core), which can't be had. It is told of each Profile.setCurrentProfile while tracking.
package com.facebook;

public abstract class ProfileTracker {
    private boolean tracking;

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!tracking) {
            tracking = true;
            Profile.trackers.add(this);
        }
    }

    public void stopTracking() {
        if (tracking) {
            tracking = false;
            Profile.trackers.remove(this);
        }
    }

    public boolean isTracking() {
        return tracking;
    }
}

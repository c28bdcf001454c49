// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: an activity and the lifecycle state it has just reached.
package app.promo.sdk.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityVisibility {
    public enum State { CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    private final WeakReference<Activity> activityRef;
    private final State state;

    public ActivityVisibility(Activity activity, State state) {
        this.activityRef = new WeakReference<>(activity);
        this.state = state;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public State getState() {
        return state;
    }
}

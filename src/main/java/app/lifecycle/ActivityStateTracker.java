/*
 * Derives app-wide states from activity lifecycle callbacks and reports each change to an
 * AppStateListener. The first activity creation reports CREATE, and a start from zero started
 * activities reports FOREGROUND. The last stop reports USER_EXIT when that activity is finishing;
 * otherwise it reports BACKGROUND after a 700 ms delay that any new start cancels. The no-argument
 * Handler binds to the constructing thread's Looper, so the tracker must be built on a thread that
 * has one.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.util.ActivityCallbacksBase;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStateTracker extends ActivityCallbacksBase {
    private AppState state;
    private boolean created;
    /**
     * Activities started and not yet stopped; zero means no activity is started.
     */
    private int startedCount;
    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount;
    private final Handler handler;
    private final BackgroundRunnable backgroundTask;
    private final AppStateListener listener;

    public ActivityStateTracker(AppStateListener appStateEventListener) {
        Intrinsics.checkNotNullParameter(appStateEventListener, "appStateEventListener");
        this.listener = appStateEventListener;
        this.handler = new Handler();
        this.backgroundTask = new BackgroundRunnable();
    }

    private final void updateState(AppState appState) {
        this.state = appState;
        this.listener.onStateChanged(appState);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!this.created) {
            this.created = true;
            this.updateState(AppState.CREATE);
        } else if (this.state != AppState.FOREGROUND && this.activityCount == 0) {
            this.updateState(AppState.FOREGROUND);
        }
        ++this.activityCount;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        --this.activityCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cancels a pending BACKGROUND report, so a stop followed by a start within 700 ms
        // produces no state change.
        handler.removeCallbacks((Runnable) backgroundTask);
        if (state != AppState.FOREGROUND && startedCount == 0) {
            this.updateState(AppState.FOREGROUND);
        }
        ++this.startedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the stop that brings the count from 1 to 0 acts; earlier stops just decrement it.
        if (--startedCount == 0) {
            // For example, finishing the last activity reports USER_EXIT at once, while leaving it
            // unfinished only schedules BACKGROUND.
            if (activity.isFinishing()) {
                this.updateState(AppState.USER_EXIT);
            } else {
                // BACKGROUND is reported only if no activity starts within 700 ms.
                handler.postDelayed((Runnable) backgroundTask, 700L);
            }
        }
    }

    /**
     * Lets outside code report a state through the same path, which both stores the state and
     * notifies the listener.
     */
    public static final void setState(ActivityStateTracker tracker, AppState appState) {
        tracker.updateState(appState);
    }

    private final class BackgroundRunnable implements Runnable {
        @Override
        public void run() {
            updateState(AppState.BACKGROUND);
        }
    }
}

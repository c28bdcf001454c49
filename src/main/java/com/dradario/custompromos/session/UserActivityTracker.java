/*
 * Counts the application's started activities: the count leaving zero marks a session's start,
 * returning to zero ends it, and the session is then written on one background thread so the
 * callback doesn't wait on the database.
 */
package com.dradario.custompromos.session;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.util.ActivityCallbacksBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records each session of use in the user-activity database: a session runs from the first of the
 * application's activities starting to the last one stopping.
 */
public final class UserActivityTracker extends ActivityCallbacksBase {
    private final UserActivityDatabase database;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int started;
    private long sessionStart;

    public UserActivityTracker(Application application, UserActivityDatabase database) {
        this.database = database;
        application.registerActivityLifecycleCallbacks(this);
    }

    public UserActivityDatabase getDatabase() {
        return database;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            sessionStart = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 check keeps an unmatched stop from driving the count below zero.
        if (started > 0 && --started == 0) {
            final long start = sessionStart;
            // A 2,999 ms session is stored as 2 seconds.
            final long length = (System.currentTimeMillis() - start) / 1000;
            executor.execute(() -> {
                try {
                    UserActivityDao dao = database.userActivityDao();
                    // The number is one more than the stored rows: with 4 recorded, the new
                    // session gets 5.
                    dao.insert(new UserActivityEntity(start, length, dao.getAll().size() + 1));
                } catch (RuntimeException e) {
                    // A failure is logged and the session dropped.
                    Log.e("UserActivityTracker", "Can't record the session", e);
                }
            });
        }
    }
}

// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: follows the application's activities (registered as its lifecycle callbacks).
package app.promo.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/** Emits each activity's lifecycle steps and keeps the resumed one. */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private final PublishSubject<ActivityVisibility> visibility = PublishSubject.create();
    private volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    public ActivityMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Observable<ActivityVisibility> observe() {
        return visibility;
    }

    /** The resumed activity, or null when none is. */
    public Activity getResumedActivity() {
        return resumed.get();
    }

    private void emit(Activity activity, ActivityVisibility.State state) {
        visibility.onNext(new ActivityVisibility(activity, state));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        emit(activity, ActivityVisibility.State.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityVisibility.State.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        emit(activity, ActivityVisibility.State.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
        emit(activity, ActivityVisibility.State.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityVisibility.State.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        emit(activity, ActivityVisibility.State.DESTROYED);
    }
}

/*
 * Exposes the RxJava Completables of ScreenEvents. Each one shows or hides a progress overlay or a
 * splash overlay on the Android main thread, and only when it is subscribed. onShowEvents shows
 * the progress overlay and onBackEvents hides it. onHideEvents shows the splash overlay and
 * completes only once that overlay invokes the CompletionSignal. onCloseEvents hides the splash
 * overlay unless the activity is reported dead. Both overlays are built lazily from a weakly held
 * activity on first use and then reused.
 */
package com.dradario.guitar.ui.main;

import android.app.Activity;

import com.dradario.guitar.songlist2.ProgressOverlay;
import com.dradario.guitar.songlist2.SplashOverlay;
import com.dradario.guitar.support.ActivityStateKt;

import app.screens.ScreenEvents;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class ActivityDialogsHelper implements ScreenEvents {
    /**
     * Holds the activity weakly so this helper does not keep it from being collected. get()
     * returns null once the activity is gone, and both overlay factories and onCloseEvents can
     * receive that null.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Lazy with NONE mode does no locking, so each overlay should be first touched from one
     * thread. The accesses in this class all run inside Completables subscribed on the main
     * thread.
     */
    private final Lazy dialogsLazy$delegate;
    private final Lazy messagesLazy$delegate;

    @Override
    public io.reactivex.Completable onShowEvents() {
        // fromCallable defers the work until subscription, so calling this method alone shows
        // nothing. The callable returns Unit only because fromCallable needs a value, and the
        // Completable ignores it.
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new Callable<Object>() {
            public final void showProgress() {
                getDialogs(ActivityDialogsHelper.this).show();
            }

            @Override
            public Object call() {
                this.showProgress();
                return Unit.INSTANCE;
            }
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return completable;
    }

    @Override
    public io.reactivex.Completable onHideEvents() {
        // create leaves this Completable pending until CompletionSignal calls the emitter's
        // onComplete, so a subscriber waits for the splash overlay to invoke that callback.
        // Nothing here ever signals an error.
        io.reactivex.Completable completable = io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.CompletableEmitter it) {
                getMessages(ActivityDialogsHelper.this).show(new CompletionSignal(it));
            }
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return completable;
    }

    @Override
    public io.reactivex.Completable onBackEvents() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new Callable<Object>() {
            public final void hideProgress() {
                getDialogs(ActivityDialogsHelper.this).hide();
            }

            @Override
            public Object call() {
                this.hideProgress();
                return Unit.INSTANCE;
            }
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return completable;
    }

    @Override
    public io.reactivex.Completable onCloseEvents() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new Callable<Object>() {
            public final void hideMessagesIfAlive() {
                // The activity comes from the weak reference and may already be null. The splash
                // overlay is hidden only when isActivityDead reports it alive.
                if (!ActivityStateKt.isActivityDead(activityRef.get())) {
                    getMessages(ActivityDialogsHelper.this).hide();
                }

            }

            @Override
            public Object call() {
                this.hideMessagesIfAlive();
                return Unit.INSTANCE;
            }
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return completable;
    }

    private final ProgressOverlay getDialogsHelper() {
        Lazy lazy = this.dialogsLazy$delegate;
        return (ProgressOverlay) lazy.getValue();
    }

    private final SplashOverlay getMessagesHelper() {
        Lazy lazy = this.messagesLazy$delegate;
        return (SplashOverlay) lazy.getValue();
    }

    public ActivityDialogsHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Each factory reads the weak reference at first access, not at construction, so an
        // overlay built after the activity is gone is given null.
        this.dialogsLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new ProgressOverlay(activityRef.get()));
        this.messagesLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new SplashOverlay(activityRef.get()));
    }

    /**
     * These static accessors let the anonymous callables reach the private lazy getters.
     */
    public static final ProgressOverlay getDialogs(ActivityDialogsHelper helper) {
        return helper.getDialogsHelper();
    }

    public static final SplashOverlay getMessages(ActivityDialogsHelper helper) {
        return helper.getMessagesHelper();
    }
}

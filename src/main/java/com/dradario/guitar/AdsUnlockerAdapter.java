/*
 * Implements the app's ContentUnlocker on top of an ads.source.ContentUnlocker built once in the
 * constructor. That unlocker is built from a RewardedAdSource, the given ShowState and an
 * ActivityOverlay for the activity. unlockItem wraps the request in a callback object and posts it
 * to a main-looper Handler, so the call returns at once and the outcome arrives later through the
 * unlocker's callbacks. canUnlock only asks the built unlocker whether the item is already
 * unlocked.
 */
package com.dradario.guitar;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import shared.lib.ads.core.AdManager;
import app.unlock.ContentUnlocker;
import ads.source.ActivityOverlay;
import ads.source.Expiry;
import ads.source.ShowState;
import ads.source.TimedExpiry;
import ads.source.api.AdCallbackBase;
import ads.source.api.AdMetadata;
import ads.source.api.Queue;
import ads.source.rewarded.RewardedAdSource;

/**
 * Unlocks content by showing rewarded ads through the unlock engine (ads.source.ContentUnlocker).
 */
public final class AdsUnlockerAdapter implements ContentUnlocker {
    private final AdManager advtManager;
    private final ShowState contentUnlockerState;
    private final Handler handler;
    private final ads.source.ContentUnlocker unlocker;

    /**
     * Placeholder AdMetadata with a TimedExpiry built from 0L, registered as the holder type in
     * createUnlocker.
     */
    private static final class StubItem implements AdMetadata {
        private final TimedExpiry duration = new TimedExpiry(0L);

        @Override
        public Expiry getUnit() {
            return this.duration;
        }

        @Override
        public String getName() {
            return "";
        }
    }

    /**
     * Queue that keeps nothing: add and discard do nothing, and remove always reports true.
     */
    private static final class StubListener implements Queue<StubItem> {
        @Override
        public void add(StubItem item) {
        }

        @Override
        public void discard(StubItem item) {
        }

        @Override
        public boolean remove(StubItem item) {
            return true;
        }
    }

    public AdsUnlockerAdapter(Activity activity, AdManager advtManager2, ShowState contentUnlockerState2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(advtManager2, "advtManager");
        Intrinsics.checkNotNullParameter(contentUnlockerState2, "contentUnlockerState");
        this.advtManager = advtManager2;
        this.contentUnlockerState = contentUnlockerState2;
        // Bound to the main looper, so posted work runs on the main thread whatever thread calls
        // unlockItem.
        this.handler = new Handler(Looper.getMainLooper());
        // Built last because createUnlocker reads advtManager and contentUnlockerState, which must
        // already be assigned.
        this.unlocker = createUnlocker(activity);
    }

    private final ads.source.ContentUnlocker createUnlocker(Activity activity) {
        RewardedAdSource rewarded = new RewardedAdSource(activity, this.advtManager, 0, 4, null);
        ads.source.ContentUnlocker.Factory factory = ads.source.ContentUnlocker.companion;
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "activity.application");
        // The builder is fed the application context, the rewarded source and the shared
        // ShowState, with null as the last argument.
        ads.source.ContentUnlocker.Builder builder = factory.createBuilder(application, rewarded, this.contentUnlockerState, null);
        // The overlay, the stub holder and the debug flag must be set before build(), whose result
        // becomes the unlocker field.
        builder.setView(new ActivityOverlay(activity, true));
        builder.withHolder(StubItem.class, new StubListener());
        builder.setDebug(false);
        return builder.build();
    }

    @Override
    public void unlockItem(final AdMetadata item, final String source, final kotlin.jvm.functions.Function0<Unit> onSuccess, final kotlin.jvm.functions.Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(source, "source");
        // onFailure is not checked and may be null, so the close callback tests it before calling.
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Local function object capturing item, source and both callbacks, so that invoke can
        // start the unlock later from the Handler.
        final class UnlockAction extends Lambda<Unit> implements Function0<Unit> {
            UnlockAction() {
                super(0);
            }

            public final void unlock() {
                AdsUnlockerAdapter.this.unlocker.unlockItem(item, new AdCallbackBase() {
                    // Closing the ad reports failure, but only when an onFailure was given.
                    @Override
                    public void onClosed() {
                        if (onFailure != null) {
                            onFailure.invoke();
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Finishing the ad reports success through onSuccess.
                        onSuccess.invoke();
                    }
                }, source);
            }

            @Override
            public Unit invoke() {
                unlock();
                return Unit.INSTANCE;
            }
        }
        final UnlockAction unlockAction = new UnlockAction();
        // The unlock flow has to start on the main thread.
        this.handler.post(new ActionRunnable(unlockAction));
    }

    @Override
    public boolean canUnlock(AdMetadata item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Answered synchronously on the caller's thread from the built unlocker, unlike
        // unlockItem, which posts its work.
        return this.unlocker.isItemUnlocked(item);
    }
}

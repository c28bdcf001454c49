/*
 * Adapts an AdManager's rewarded-video events to the AdEvents callbacks of an AdLoader. load and
 * show register one RewardedAdCallback on the manager, reset the retry count and start a 20-second
 * timer that reports no fill unless a load or open cancels it. Failed loads and shows are retried
 * up to slot times before being mapped to no fill, network error or video error. Callbacks call
 * listener directly, so setEvents has to be called before any manager event or timeout.
 */
package ads.source;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import ads.source.api.AdEvents;
import ads.source.api.AdLoader;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdEventListener;
import shared.lib.ads.core.AdLoadError;
import shared.lib.ads.core.AdManager;
import shared.lib.ads.core.AdType;

import kotlin.jvm.internal.Intrinsics;

public abstract class RewardedSource implements AdLoader {

    private static final String CONTENT_UNLOCKER_LOG_TAG = "ContentUnlocker : RewardedSource";
    private static final String ADS_LOG_TAG = "Ads";

    private final AdManager adManager;
    /**
     * Used as the number of retries after the first failure; see handleLoadError.
     */
    private final int slot;
    private final DelayedRunner timeoutTimer = new DelayedRunner();
    private final RewardedAdCallback adListener;
    /**
     * Held weakly so this source does not keep the Activity alive.
     */
    private final WeakReference<Activity> activityRef;

    protected AdEvents listener;

    public RewardedSource(Activity activity, AdManager manager, int slot) {
        this.activityRef = new WeakReference<>(activity);
        this.adManager = manager;
        this.slot = slot;
        this.adListener = new RewardedAdCallback();
    }

    /**
     * Runs on DelayedRunner's Timer thread after 20 seconds and unregisters the callback before
     * reporting no fill, so later manager events are not forwarded.
     */
    private void startTimeoutTimer() {
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "set timer for NO_FILL emitting");
        timeoutTimer.schedule(new Runnable() {
            @Override
            public void run() {
                DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "emit NO_FILL cause loading timeout reached");
                adManager.removeListener(adListener);
                listener.onNoFill();
            }
        }, 20);
    }

    private void listenForRewardedState() {
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "listen rewarded videos state");
        // Removed before being added, so repeated load or show calls don't add the callback on top
        // of an existing registration.
        adManager.removeListener(adListener);
        adManager.addListener(adListener);
    }

    private void requestAd(Ad.Options options) {
        resetTimeout();
        adManager.loadAd(AdType.REWARDED_VIDEO, options, null);
    }

    private void requestAdFromSource(String source) {
        resetTimeout();
        adManager.loadAdFromSource(AdType.REWARDED_VIDEO, source, null);
    }

    /**
     * Cancel, then start, so each request gets a full 20 seconds counted from now.
     */
    private void resetTimeout() {
        timeoutTimer.cancel();
        startTimeoutTimer();
    }

    @Override
    public boolean isAvailable() {
        return adManager.isAvailable(AdType.REWARDED_VIDEO);
    }

    @Override
    public void show(@NotNull String impressionSource) {
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "show rewarded video");
        // The timer starts even when the Activity is gone, and in that case the show ends with
        // onNoFill after 20 seconds unless something else cancels the timer.
        startTimeoutTimer();
        Activity activity = activityRef.get();
        if (activity != null) {
            listenForRewardedState();
            adListener.resetAttempts();
            adManager.showAd(AdType.REWARDED_VIDEO, activity, impressionSource);
        }

    }

    @Override
    public void setEvents(@NotNull AdEvents listener) {
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "setListener");
        this.listener = listener;
    }

    @Override
    public void load(@NotNull String loadingSource) {
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "loadRewardedVideo");
        DebugLog.INSTANCE.log(CONTENT_UNLOCKER_LOG_TAG, "clear previous NO_FILL timer");
        listenForRewardedState();
        adListener.resetAttempts();
        requestAdFromSource(loadingSource);
    }

    protected final AdEvents getListener() {
        return listener;
    }

    private final class RewardedAdCallback extends AdEventListener {
        private int loadAttempts;

        /**
         * Example with slot 2: failures at loadAttempts 0 and 1 increment it and reload, and the
         * third failure finds 2 == 2 and reports, so three load errors reach the caller as one
         * event.
         */
        private void handleLoadError(AdLoadError error, Ad.Options options) {
            DebugLog.INSTANCE.log(ADS_LOG_TAG, "process Error " + error);
            adManager.removeListener(this);

            if (loadAttempts == slot) {
                timeoutTimer.cancel();

                // Intrinsics.areEqual is Kotlin's null-safe equals; NoFill and NetworkError are
                // compared as singleton objects, and any other error becomes a video error.
                if (Intrinsics.areEqual(error, AdLoadError.NoFill.INSTANCE)) {
                    listener.onNoFill();
                } else if (Intrinsics.areEqual(error, AdLoadError.NetworkError.INSTANCE)) {
                    listener.onNetworkError();
                } else {
                    listener.onVideoError();
                }
            } else {
                ++loadAttempts;
                DebugLog.INSTANCE.log(ADS_LOG_TAG, "reload ads");

                listenForRewardedState();
                // Retries use loadAd with the failed ad's options rather than loadAdFromSource,
                // and restart the 20-second timer.
                requestAd(options);
            }
        }

        @Override
        public void onAdClosed(@NotNull Ad advt) {
            // The manager is shared, so events for other ad types are ignored here and in the
            // handlers below.
            if (advt.getType() != AdType.REWARDED_VIDEO) return;

            super.onAdClosed(advt);

            DebugLog.INSTANCE.log(ADS_LOG_TAG, "onAdClosed");
            // A close only unregisters the callback; this handler calls no AdEvents method.
            adManager.removeListener(this);
        }

        @Override
        public void onAdFailedToLoad(@NotNull Ad advt, @NotNull AdLoadError error) {
            if (advt.getType() != AdType.REWARDED_VIDEO) return;


            super.onAdFailedToLoad(advt, error);
            DebugLog.INSTANCE.log(ADS_LOG_TAG, "onAdFailedToLoad");
            handleLoadError(error, advt.getOptions());
        }

        @Override
        public void onAdFailedToShow(@NotNull Ad advt, @NotNull AdLoadError error) {
            if (advt.getType() != AdType.REWARDED_VIDEO) return;

            super.onAdFailedToShow(advt, error);
            DebugLog.INSTANCE.log(ADS_LOG_TAG, "onAdFailedToShow");
            // Show failures take the same retry path, so a failed show triggers a reload rather
            // than a second show.
            handleLoadError(error, advt.getOptions());
        }

        @Override
        public void onAdLoaded(@NotNull Ad advt) {
            if (advt.getType() != AdType.REWARDED_VIDEO) return;

            super.onAdLoaded(advt);
            DebugLog.INSTANCE.log(ADS_LOG_TAG, "onLoaded");
            // Cancelled so the pending timeout does not report no fill after a successful load.
            timeoutTimer.cancel();
            listener.onPrepared();
        }

        @Override
        public void onAdOpened(@NotNull Ad advt) {
            if (advt.getType() != AdType.REWARDED_VIDEO) return;
            super.onAdOpened(advt);
            DebugLog.INSTANCE.log(ADS_LOG_TAG, "onAdOpened");
            timeoutTimer.cancel();
            listener.onShown();
        }

        public void resetAttempts() {
            loadAttempts = 0;
        }
    }
}

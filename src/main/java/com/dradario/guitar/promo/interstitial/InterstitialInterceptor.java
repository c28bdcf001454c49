/*
 * Runs an interstitial ad for each impression of an interstitial promo and hands the promo flow to
 * a listener that reacts to ad events. For an impression, intercept registers a new listener with
 * the ad manager, shows the ad for the config's placement and reports the action as consumed.
 * Other actions are ignored, and so are configs of another type, which are also logged. The
 * listener then proceeds the flow when the ad closes and cancels it on failure or on a FinishedAd
 * completion, removing itself from the ad manager in each of these three cases.
 */
package com.dradario.guitar.promo.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dradario.custompromos.promos.promo.PromoAction;

import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdEventListener;
import shared.lib.ads.core.AdLoadError;
import shared.lib.ads.core.AdManager;
import shared.lib.ads.core.AdType;
import shared.lib.ads.core.FinishedAd;
import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.types.InterstitialConfig;
import lib.core.promos.engine.interceptor.PromoActionInterceptor;
import com.dradario.custompromos.logger.CustomPromosLogger;

public final class InterstitialInterceptor extends PromoActionInterceptor {
    private final Activity activity;
    private final AdManager advtManager;
    private final CustomPromosLogger logger;

    @NonNull
    @Override
    public Result intercept(@NonNull PromoAction promoAction, @NonNull PromoConfig promoConfig, @NonNull FlowController flowController) {
        if (promoConfig instanceof InterstitialConfig) {
            switch (promoAction) {
                case PROMO_IMPRESSION:
                    // Each impression gets its own listener bound to that impression's flow
                    // controller. It is added before showAd, so events raised during the show call
                    // are not missed.
                    AdvtListener advtListener = new AdvtListener(flowController);
                    advtManager.addListener(advtListener);
                    advtManager.showAd(AdType.INTERSTITIAL, activity, promoConfig.getPlacement());
                    // Nothing is resolved here; the listener later proceeds or cancels the flow.
                    return Result.ACTION_CONSUMED;
                default:
                    return Result.ACTION_IGNORED;
            }
        }
        logger.log("InterstitialInterceptor", "Invalid promo config type for interstitial: " + promoConfig.getClass());
        return Result.ACTION_IGNORED;
    }

    public InterstitialInterceptor(@NonNull Activity activity, @NonNull AdManager advtManager, @NonNull CustomPromosLogger logger) {
        this.activity = activity;
        this.advtManager = advtManager;
        this.logger = logger;
    }

    private final class AdvtListener extends AdEventListener {
        private FlowController flowController;

        @Override
        public void onAdCompleted(@NonNull Ad advt) {
            super.onAdCompleted(advt);
            // Only a FinishedAd completion cancels and unregisters. Other completions leave the
            // listener waiting for a close or a failure.
            if (advt instanceof FinishedAd) {
                flowController.cancel();
                advtManager.removeListener(this);
            }
        }

        @Override
        public void onAdClosed(@NonNull Ad advt) {
            super.onAdClosed(advt);
            // A closed ad lets the flow continue, whatever completion events came before.
            flowController.proceed();
            advtManager.removeListener(this);
        }

        @Override
        public void onAdFailed(@NonNull Ad advt, @NonNull AdLoadError error) {
            // On failure the flow is cancelled before the base handler runs.
            flowController.cancel();
            super.onAdFailed(advt, error);
            advtManager.removeListener(this);
        }

        @Override
        public void onAdOpened(@NonNull Ad advt) {
            super.onAdOpened(advt);
            // The listener stays registered after opening, so the later close or failure can still
            // resolve the flow.
            flowController.markShown();
        }

        public AdvtListener(@NonNull FlowController controller) {
            this.flowController = controller;
        }
    }
}

/*
 * Offers a campaign's impression action, with its mapped config, to the host's interceptors in
 * turn. The first that returns ACTION_CONSUMED takes over the show and drives a controller made
 * for this call, which turns its calls into listener reports. When none consumes it, the promo
 * logs that and closes at once.
 */
package com.dradario.custompromos.promos.promo.types

import com.dradario.custompromos.logger.CustomPromosLogger
import com.dradario.custompromos.promo.model.mapper.PromoTemplateMapper
import com.dradario.custompromos.promos.promo.PromoAction
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.types.InterstitialConfig
import lib.core.promos.engine.interceptor.PromoActionInterceptor

/**
 * An interstitial campaign's promo: its impression goes to the app's action interceptors, the
 * first that consumes it shows the ad and reports back. A shown ad that is cut short counts a
 * cancel.
 */
class InterstitialPromo(
    mapper: PromoTemplateMapper,
    campaignsType: String,
    private val logger: CustomPromosLogger
) : PromoBase<InterstitialConfig>(campaignsType) {

    /**
     * Mapped once, when the promo is built.
     */
    override val config: InterstitialConfig = mapper.map()

    override fun show(host: PromoHost, listener: PromoListener) {
        val controller = AdController(listener)
        for (interceptor in host.interceptors) {
            // Interceptors after the consuming one are never asked.
            if (interceptor.intercept(PromoAction.PROMO_IMPRESSION, config, controller) == PromoActionInterceptor.Result.ACTION_CONSUMED) {
                return
            }
        }
        logger.log("InterstitialPromo", "No interceptor shows the interstitial. Campaign id: $campaignsType")
        listener.onClosed()
    }

    /**
     * The lock and the done flag let onClosed fire once per show; an impression after closing is
     * dropped.
     */
    private class AdController(private val listener: PromoListener) : PromoActionInterceptor.FlowController {
        private var shown = false
        private var done = false

        @Synchronized
        override fun markShown() {
            if (shown || done) return
            shown = true
            listener.onAction(PromoAction.PROMO_IMPRESSION)
        }

        @Synchronized
        override fun proceed() {
            if (done) return
            done = true
            listener.onClosed()
        }

        @Synchronized
        override fun cancel() {
            if (done) return
            done = true
            // cancel() alone gives only onClosed; markShown() then cancel() gives impression,
            // canceled, closed.
            if (shown) listener.onAction(PromoAction.PROMO_CANCELED)
            listener.onClosed()
        }
    }
}

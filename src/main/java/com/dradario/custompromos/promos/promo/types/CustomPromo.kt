/*
 * Shows a custom campaign through the host's promo flow step, found by the config's custom type. A
 * StepController wraps the listener so that each step outcome is reported once. skip only closes.
 * finish reports a click and abort reports a cancel. Either of these first reports the impression
 * if it hasn't been reported yet.
 */
package com.dradario.custompromos.promos.promo.types

import com.dradario.custompromos.logger.CustomPromosLogger
import com.dradario.custompromos.promo.model.mapper.LimitMapper
import com.dradario.custompromos.promos.promo.PromoAction
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.types.PromoFlowConfig
import lib.core.promos.engine.flow.controller.FlowController

/**
 * A custom campaign's promo: the app's promo flow step whose id is the campaign's custom type
 * shows it. A step that skips counts nothing; one that finishes counts a click, one that aborts a
 * cancel.
 */
class CustomPromo(
    mapper: LimitMapper,
    campaignsType: String,
    private val logger: CustomPromosLogger
) : PromoBase<PromoFlowConfig>(campaignsType) {

    override val config: PromoFlowConfig = mapper.map()

    override fun show(host: PromoHost, listener: PromoListener) {
        val step = host.handlers.find(config.customType)
        // No step handles this type, so the promo is logged and closed with no impression.
        if (step == null) {
            logger.log("CustomPromo", "No promo flow step for '${config.customType}'. Campaign id: $campaignsType")
            listener.onClosed()
            return
        }
        val controller = StepController(listener)
        step.start(config, controller)
        // This runs after start returns. If the step already ended inside start, done is set and
        // this call adds nothing; after a skip, no impression is ever counted.
        controller.shown()
    }

    private class StepController(private val listener: PromoListener) : FlowController {
        private var shown = false
        private var done = false

        fun shown() {
            if (!shown && !done) {
                shown = true
                listener.onAction(PromoAction.PROMO_IMPRESSION)
            }
        }

        override fun skip() {
            if (done) return
            done = true
            listener.onClosed()
        }

        override fun finish() = end(PromoAction.PROMO_CLICKED)

        override fun abort() = end(PromoAction.PROMO_CANCELED)

        /**
         * For example, finish before shown reports the impression, then the click, then the close.
         * A later abort or skip does nothing.
         */
        private fun end(action: PromoAction) {
            if (done) return
            shown()
            done = true
            listener.onAction(action)
            listener.onClosed()
        }
    }
}

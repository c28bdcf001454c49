// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the campaign module.
package app.promo.sdk.campaign

import app.promo.sdk.billing.Payments
import app.promo.sdk.counter.EventCounter
import app.promo.sdk.lifecycle.ActivityVisibility
import app.promo.sdk.logging.Logger
import app.promo.sdk.profile.Profile
import app.promo.sdk.storage.PromoStorage
import app.segment.Segment
import com.dradario.custompromos.promos.promo.PromoAction
import com.dradario.custompromos.promos.promo.types.PromoBase
import io.reactivex.Observable
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener

/**
 * One promo shows at a time. Every promo sees every event (so each placement counts all of its
 * events); the first in config order that the event places and that may show is shown, when an
 * activity is resumed.
 */
class CampaignModuleImpl(
    private val promos: List<PromoBase<*>>,
    private val counter: EventCounter,
    private val logger: Logger,
    private val payments: Payments,
    private val profile: Profile,
    private val monitor: Observable<ActivityVisibility>,
    private val storage: PromoStorage,
    private val segments: List<Segment>
) : CampaignModule {

    @Volatile
    private var showing: PromoBase<*>? = null
    private var actionListener: CampaignModule.ActionListener? = null

    override fun onEvent(eventName: String, params: Map<String, String>?, host: PromoHost) {
        var chosen: PromoBase<*>? = null
        for (promo in promos) {
            val config = promo.config
            val placement = config.rules.onEvent(eventName, params) ?: continue
            if (chosen == null && showing == null && config.rules.canShow(payments.hasSubscription())) {
                config.placement = placement
                chosen = promo
            }
        }
        val promo = chosen ?: return
        if (host.activity == null) {
            logger.e(TAG, "No activity to show promo " + promo.campaignsType + " in")
            return
        }
        showing = promo
        promo.show(host, Listener(promo))
    }

    override fun getSegments(): List<Segment> = segments

    override fun setActionListener(listener: CampaignModule.ActionListener?) {
        actionListener = listener
    }

    private inner class Listener(private val promo: PromoBase<*>) : PromoListener {
        override fun onAction(action: PromoAction) {
            promo.config.rules.onAction(action)
            actionListener?.onPromoAction(action, promo.config)
        }

        override fun onClosed() {
            if (showing === promo) {
                showing = null
            }
        }
    }

    private companion object {
        const val TAG = "CampaignModule"
    }
}

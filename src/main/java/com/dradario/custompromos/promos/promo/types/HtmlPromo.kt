/*
 * Shows a web page campaign in WebGraphicsActivity. The listener is registered under the campaign
 * id, which the page gets as PROMO_ID_EXTRA along with the html url. The impression is reported
 * once the page has been started.
 */
package com.dradario.custompromos.promos.promo.types

import android.content.Intent
import app.promo.sdk.settings.PromoSettings
import com.dradario.custompromos.promo.model.mapper.PlacementMapper
import com.dradario.custompromos.promos.activities.PromoActivity
import com.dradario.custompromos.promos.activities.WebGraphicsActivity
import com.dradario.custompromos.promos.promo.PromoAction
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.types.HtmlConfig

/**
 * A web page promo, shown in the web promo page, which reports its closing.
 */
class HtmlPromo(
    private val mapper: PlacementMapper,
    private val settings: PromoSettings,
    campaignsType: String
) : PromoBase<HtmlConfig>(campaignsType) {

    override val config: HtmlConfig = mapper.map()

    override fun show(host: PromoHost, listener: PromoListener) {
        // With no activity to start from, the promo closes at once and reports no impression.
        val activity = host.activity ?: return listener.onClosed()
        mapper.dependencies.campaignDependencies.listeners.register(campaignsType, listener)
        val intent = Intent(activity, WebGraphicsActivity::class.java)
            .putExtra(PromoActivity.PROMO_ID_EXTRA, campaignsType)
            .putExtra(WebGraphicsActivity.URL_EXTRA, config.htmlUrl)
        activity.startActivity(intent)
        listener.onAction(PromoAction.PROMO_IMPRESSION)
    }
}

/*
 * Shows a banner campaign as the full-screen in-app promo page. The image, the url and the page's
 * close and touch settings travel as intent extras. The listener is registered under the campaign
 * id, which is also the page's PROMO_ID_EXTRA, so the page can report through it.
 */
package com.dradario.custompromos.promos.promo.types

import android.content.Intent
import app.promo.sdk.settings.PromoSettings
import com.dradario.custompromos.promo.model.mapper.BannerMapper
import com.dradario.custompromos.promos.activities.GraphicsActivity
import com.dradario.custompromos.promos.activities.InAppPromoActivity
import com.dradario.custompromos.promos.activities.PromoActivity
import com.dradario.custompromos.promos.promo.PromoAction
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.types.BannerConfig

/**
 * A full-screen image: the in-app promo page, whose close button shows after the settings' close
 * time and whose tap area opens the campaign's url in the page. The page reports its click and its
 * closing.
 */
class BannerPromo(
    private val mapper: BannerMapper,
    private val settings: PromoSettings,
    campaignsType: String
) : PromoBase<BannerConfig>(campaignsType) {

    /**
     * Mapped once, when the promo is built.
     */
    override val config: BannerConfig = mapper.map()

    override fun show(host: PromoHost, listener: PromoListener) {
        // With no activity to start from, the promo closes at once and reports no impression.
        val activity = host.activity ?: return listener.onClosed()
        // Registered before the page starts, so the listener is already in place when the page
        // looks it up by its PROMO_ID_EXTRA.
        mapper.dependencies.campaignDependencies.listeners.register(campaignsType, listener)
        val intent = Intent(activity, InAppPromoActivity::class.java)
            .putExtra(PromoActivity.PROMO_ID_EXTRA, campaignsType)
            .putExtra(GraphicsActivity.URL_EXTRA, config.url)
            .putExtra(GraphicsActivity.IMAGE_URL_EXTRA, config.imageUrl)
            .putExtra(InAppPromoActivity.CLOSE_TIME_EXTRA, settings.closeTimeSeconds)
            .putExtra(InAppPromoActivity.TOUCH_AREA_EXTRA, settings.touchAreaDp)
            .putExtra(InAppPromoActivity.IS_CLOSE_ICON_FILLED_EXTRA, settings.isCloseIconFilled)
            .putExtra(InAppPromoActivity.CLOSE_ICON_SIZE_EXTRA, settings.closeIconSizeDp)
        activity.startActivity(intent)
        // The impression is counted when the page is started, not when it becomes visible.
        listener.onAction(PromoAction.PROMO_IMPRESSION)
    }
}

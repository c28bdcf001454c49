/*
 * Converts campaigns read from the config into promo objects that can be shown. mapCampaigns sends
 * each campaign to mapCampaign, which builds mapper dependencies and picks a factory by the
 * campaign's type. Template campaigns take a further step: an action is chosen from the campaign
 * class and creative type and registered in PromoRegistry, then a promo is chosen from the
 * creative type. Failures come back as null or as IllegalArgumentException, and mapCampaigns logs
 * both and drops them.
 */
package promo.campaign

import app.promo.sdk.dependencies.campaign.CampaignDependencies
import app.campaign.Campaign
import app.campaign.CampaignType
import app.campaign.LoadTimeoutCampaign
import app.campaign.PromoTemplateCampaign
import app.campaign.types.CrossPromoCampaign
import app.campaign.types.CustomCampaign
import app.campaign.types.ExternalCampaign
import app.campaign.types.InterstitialCampaign
import app.campaign.types.RateRequestCustomCampaign
import app.campaign.types.RateRequestNativeCampaign
import app.campaign.types.SubscriptionCampaign
import app.creative.Creative
import app.creative.CreativeType
import app.creative.types.BannerCreative
import app.creative.types.HtmlCreative
import app.creative.types.NotificationCreative
import app.creative.types.SystemAlertCreative
import com.dradario.custompromos.logger.CustomPromosLogger
import com.dradario.custompromos.promo.model.mapper.BannerMapper
import com.dradario.custompromos.promo.model.mapper.CampaignMapperDependencies
import com.dradario.custompromos.promo.model.mapper.LimitMapper
import com.dradario.custompromos.promo.model.mapper.NotificationMapper
import com.dradario.custompromos.promo.model.mapper.PlacementMapper
import com.dradario.custompromos.promo.model.mapper.PromoTemplateMapper
import com.dradario.custompromos.promo.model.mapper.RateRequestNativeMapper
import com.dradario.custompromos.promo.model.mapper.SystemAlertMapper
import com.dradario.custompromos.promos.promo.action.CloseOnlyAction
import com.dradario.custompromos.promos.promo.action.OpenUrlAction
import com.dradario.custompromos.promos.promo.action.OptionalUrlAction
import com.dradario.custompromos.promos.promo.action.PromoAction
import com.dradario.custompromos.promos.promo.action.crosspromo.CustomCrossPromoAction
import com.dradario.custompromos.promos.promo.registry.PromoRegistry
import com.dradario.custompromos.promos.promo.types.BannerPromo
import com.dradario.custompromos.promos.promo.types.CustomPromo
import com.dradario.custompromos.promos.promo.types.HtmlPromo
import com.dradario.custompromos.promos.promo.types.InterstitialPromo
import com.dradario.custompromos.promos.promo.types.NotificationPromo
import com.dradario.custompromos.promos.promo.dialog.PromoAlertDialog
import com.dradario.custompromos.promos.promo.types.PromoBase
import com.dradario.custompromos.promos.promo.types.RateRequestNativePromo

/**
 * Maps campaigns from the config to promos.
 */
class CampaignToPromoMapper(private val campaignToPromoConfigMapper: CampaignPromoMapper) {

    companion object

    // region Private

    private fun createEvent(url: String, dependencies: CampaignDependencies): CustomCrossPromoAction {
        // The cross-promo action gets the campaign's url directly, with the shared logger and the
        // crossPromo service.
        return CustomCrossPromoAction(dependencies.services.logger, dependencies.services.crossPromo, url)
    }

    /**
     * Finds the action for a creative from its type. A missing url is logged even for
     * NOTIFICATION_ALERT, which ignores it. SYSTEM_ALERT and IMAGE_BANNER then fall back to an
     * empty string. INAPP_HTML throws IllegalArgumentException, which mapCampaigns turns into a
     * dropped campaign.
     */
    private fun createCreativePromo(
        campaign: PromoTemplateCampaign,
        creative: Creative,
        dependencies: CampaignDependencies
    ): PromoAction {
        val logger = dependencies.services.logger
        val url = campaign.findUrl() ?: run {
            logger.reportMissingField(campaign, creative, "url")
            null
        }

        return when (creative.data.type) {
            CreativeType.SYSTEM_ALERT -> OptionalUrlAction(url ?: "")
            CreativeType.IMAGE_BANNER -> OpenUrlAction(url ?: "")
            CreativeType.INAPP_HTML -> throw IllegalArgumentException("InApp html creative is not supported.")
            CreativeType.NOTIFICATION_ALERT -> CloseOnlyAction()
        }
    }

    /**
     * The checks run in order. A SubscriptionCampaign throws. A CrossPromoCampaign uses its own
     * url whatever the creative type. Every other campaign is resolved through its creative type.
     */
    private fun createPromoForCampaign(
        campaign: PromoTemplateCampaign,
        creative: Creative,
        dependencies: CampaignDependencies
    ): PromoAction {
        return when {
            campaign is SubscriptionCampaign -> throw IllegalArgumentException("Subscription campaign is not supported.")
            campaign is CrossPromoCampaign -> createEvent(campaign.url, dependencies)
            else -> createCreativePromo(campaign, creative, dependencies)
        }
    }

    /**
     * Gives null when the campaign does not implement LoadTimeoutCampaign, and createBannerPromo
     * and createHtmlPromo then return null.
     */
    private fun Campaign.findLoadTimeout(): Int? {
        return (this as? LoadTimeoutCampaign)?.loadTimeoutSeconds
    }

    /**
     * Only three campaign classes supply a url; RateRequestCustomCampaign gives its rateUrl. Any
     * other class gives null, which createCreativePromo logs as a missing field.
     */
    private fun Campaign.findUrl(): String? {
        return when (this) {
            is RateRequestCustomCampaign -> rateUrl
            is ExternalCampaign -> url
            is CrossPromoCampaign -> url
            else -> null
        }
    }

    /**
     * Only logs the field name, creative type and campaign id; each caller decides the fallback.
     */
    private fun CustomPromosLogger.reportMissingField(campaign: Campaign, creative: Creative, field: String) =
        log(
            "CampaignToPromoMapper",
            "Can't find field '$field' for creative with type '${creative.data.type}'. Campaign id: ${campaign.data.id}"
        )

    /**
     * With no load timeout this returns null before createBannerPromoEntity runs, so the creative
     * is not registered in bannerLimits and mapCampaigns drops the campaign.
     */
    private fun createBannerPromo(
            mapperDependencies: CampaignMapperDependencies,
            campaign: PromoTemplateCampaign,
            creative: BannerCreative,
            dependencies: CampaignDependencies
    ): BannerPromo? {
        val logger = dependencies.services.logger
        val timeout = campaign.findLoadTimeout() ?: run {
            logger.reportMissingField(campaign, creative, "loadTimeoutSeconds")
            null
        }
        return if (timeout != null) {
            createBannerPromoEntity(
                mapperDependencies = mapperDependencies,
                campaign = campaign,
                creative = creative,
                dependencies = dependencies,
                loadTimeoutSeconds = timeout
            )
        } else null
    }

    /**
     * Same rule as createBannerPromo: without a timeout nothing is registered in htmlLimits and
     * null is returned.
     */
    private fun createHtmlPromo(
            mapperDependencies: CampaignMapperDependencies,
            campaign: PromoTemplateCampaign,
            creative: HtmlCreative,
            dependencies: CampaignDependencies
    ): HtmlPromo? {
        val logger = dependencies.services.logger
        val timeout = campaign.findLoadTimeout() ?: run {
            logger.reportMissingField(campaign, creative, "loadTimeoutSeconds")
            null
        }
        return if (timeout != null) {
            createHtmlPromoEntity(
                    mapperDependencies = mapperDependencies,
                    campaign = campaign,
                    creative = creative,
                    dependencies = dependencies,
                    loadTimeoutSeconds = timeout
            )
        } else null
    }

    private fun createTemplatePromo(
        mapperDependencies: CampaignMapperDependencies,
        campaign: PromoTemplateCampaign,
        dependencies: CampaignDependencies
    ): PromoBase<*>? {
        // Only the first creative is used. An empty list makes first() throw
        // NoSuchElementException, which mapCampaigns does not catch.
        val creative = campaign.promoTemplate.creatives.first()

        val promo: PromoAction = createPromoForCampaign(campaign, creative, dependencies)
        // The action is registered under the campaign id before the promo is built, so the entry
        // stays even when the switch below gives null.
        PromoRegistry.register(campaign.data.id, promo)

        // Each cast depends on the creative's declared type matching its class. A mismatch throws
        // ClassCastException, which mapCampaigns does not catch.
        val mappedCreative: PromoBase<*>? = when (creative.data.type) {
            CreativeType.NOTIFICATION_ALERT -> createNotificationPromo(
                mapperDependencies = mapperDependencies,
                campaign = campaign,
                creative = creative as NotificationCreative
            )
            CreativeType.SYSTEM_ALERT -> createSystemAlertPromo(
                mapperDependencies = mapperDependencies,
                campaign = campaign,
                creative = creative as SystemAlertCreative
            )
            CreativeType.IMAGE_BANNER -> createBannerPromo(
                mapperDependencies = mapperDependencies,
                campaign = campaign,
                creative = creative as BannerCreative,
                dependencies = dependencies
            )
            CreativeType.INAPP_HTML -> createHtmlPromo(
                    mapperDependencies = mapperDependencies,
                    campaign = campaign,
                    creative = creative as HtmlCreative,
                    dependencies = dependencies
            )
        }

        return mappedCreative
    }

    private fun createRateRequestPromo(
        mapperDependencies: CampaignMapperDependencies,
        campaign: RateRequestNativeCampaign,
        logger: CustomPromosLogger
    ): RateRequestNativePromo {
        // The campaign id is passed as campaignsType, as in the other factories.
        return RateRequestNativePromo(
            mapper = RateRequestNativeMapper(mapperDependencies),
            campaignsType = campaign.data.id,
            logger = logger
        )
    }

    private fun createBannerPromoEntity(
        mapperDependencies: CampaignMapperDependencies,
        campaign: Campaign,
        creative: BannerCreative,
        dependencies: CampaignDependencies,
        loadTimeoutSeconds: Int
    ): BannerPromo {
        // The creative id is registered in bannerLimits before the mapper is built; this happens
        // only when a load timeout was found.
        dependencies.bannerLimits.register(creative.id)

        val mapper = BannerMapper(
            dependencies = mapperDependencies,
            creative = creative,
            loadTimeoutSeconds = loadTimeoutSeconds
        )

        return BannerPromo(
            mapper = mapper,
            settings = dependencies.settings,
            campaignsType = campaign.data.id
        )
    }

    private fun createCustomPromo(
        mapperDependencies: CampaignMapperDependencies,
        campaign: CustomCampaign,
        logger: CustomPromosLogger
    ): CustomPromo {
        // LimitMapper gets the whole campaign, not one creative.
        return CustomPromo(LimitMapper(mapperDependencies, campaign), campaign.data.id, logger)
    }

    private fun createHtmlPromoEntity(
            mapperDependencies: CampaignMapperDependencies,
            campaign: Campaign,
            creative: HtmlCreative,
            dependencies: CampaignDependencies,
            loadTimeoutSeconds: Int
    ): HtmlPromo {
        // Registers the creative id in htmlLimits, the HTML counterpart of bannerLimits.
        dependencies.htmlLimits.register(creative.id)

        val mapper = PlacementMapper(
                dependencies = mapperDependencies,
                creative = creative,
                storage = dependencies.services.storage,
                loadTimeoutSeconds = loadTimeoutSeconds
        )

        return HtmlPromo(
                mapper = mapper,
                settings = dependencies.settings,
                campaignsType = campaign.data.id
        )
    }

    private fun createInterstitialPromo(
            mapperDependencies: CampaignMapperDependencies,
            campaign: InterstitialCampaign,
            logger: CustomPromosLogger
    ): InterstitialPromo {
        return InterstitialPromo(
                PromoTemplateMapper(mapperDependencies, campaign, campaign.interstitialAdPrecacheStep ?: 0),
                campaign.data.id,
                logger
        )
    }

    private fun createNotificationPromo(
            mapperDependencies: CampaignMapperDependencies,
            campaign: Campaign,
            creative: NotificationCreative
    ): NotificationPromo {
        val mapper = NotificationMapper(mapperDependencies, creative)
        return NotificationPromo(mapper, campaign.data.id)
    }

    private fun createSystemAlertPromo(
            mapperDependencies: CampaignMapperDependencies,
            campaign: Campaign,
            creative: SystemAlertCreative
    ): PromoAlertDialog {
        val mapper = SystemAlertMapper(mapperDependencies, creative)
        // Unlike the other factories, this one calls map() at once and passes the result, not the
        // mapper, into the dialog.
        return PromoAlertDialog(mapper.map(), campaign.data.id)
    }

    /**
     * Mapper dependencies are built once for each campaign before the type switch. Five campaign
     * types go through the template path. Each cast assumes the type matches the campaign's class;
     * a mismatch throws ClassCastException, which mapCampaigns does not catch.
     */
    private fun mapCampaign(campaign: Campaign, dependencies: CampaignDependencies): PromoBase<*>? {
        val mapperDependencies = campaignToPromoConfigMapper.createMapperDependencies(campaign, dependencies)

        return when (campaign.data.type) {
            CampaignType.CUSTOM -> createCustomPromo(mapperDependencies, campaign as CustomCampaign, dependencies.services.logger)

            CampaignType.EXTERNAL,
            CampaignType.CROSS_PROMO,
            CampaignType.SUBSCRIPTION,
            CampaignType.RATE_REQUEST_CUSTOM,
            CampaignType.NOTIFICATION ->
                createTemplatePromo(mapperDependencies, campaign as PromoTemplateCampaign, dependencies)

            CampaignType.RATE_REQUEST_NATIVE ->
                createRateRequestPromo(mapperDependencies, campaign as RateRequestNativeCampaign, dependencies.services.logger)

            CampaignType.INTERSTITIAL ->
                createInterstitialPromo(mapperDependencies, campaign as InterstitialCampaign, dependencies.services.logger)
        }
    }

    // endregion

    // region Public

    fun mapCampaigns(
        campaigns: List<Campaign>,
        dependencies: CampaignDependencies
    ): List<PromoBase<*>> {
        val logger = dependencies.services.logger
        // Null results are logged and dropped, so the output can be shorter than the input.
        // An unsupported campaign throws IllegalArgumentException; it is treated as a null result,
        // so the rest of the list is still mapped.
        return campaigns.mapNotNull { campaign ->
            val result = try {
                mapCampaign(campaign, dependencies)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (result == null) {
                logger.log(tag = "CampaignToPromoMapper", message = "Can't map campaign to promo. Campaign: $campaign")
            }
            result
        }
    }

    // endregion
}

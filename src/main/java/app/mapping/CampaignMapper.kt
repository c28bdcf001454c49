/*
 * Converts configuration campaign entities into domain campaigns. Placements, promo templates,
 * segments and limits arrive as flat lists, and campaigns refer to them by id. mapCampaigns
 * indexes each list by id and builds the shared CampaignData for every campaign. It then picks a
 * per-type builder from the entity's type field. Links that don't resolve are logged and skipped,
 * and a promo-template campaign whose template can't be found is dropped. Every message goes
 * through the injected logger under one tag.
 */
package app.mapping

import app.campaign.Campaign
import app.campaign.CampaignData
import app.campaign.CampaignStatus
import app.campaign.CampaignTargetUsers
import app.campaign.CampaignType
import app.campaign.PromoTemplateCampaign
import app.campaign.types.CrossPromoCampaign
import app.campaign.types.CustomCampaign
import app.campaign.types.ExternalCampaign
import app.campaign.types.InterstitialCampaign
import app.campaign.types.NotificationCampaign
import app.campaign.types.RateRequestCustomCampaign
import app.campaign.types.RateRequestNativeCampaign
import app.campaign.types.SubscriptionCampaign
import com.dradario.custompromos.logger.CustomPromosLogger
import app.limit.Limit
import app.placement.PlacementProvider
import app.promo.PromoTemplate
import app.segment.Segment
import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignStatusEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTargetUsersEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.CrossPromoCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.CustomCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.ExternalCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.InterstitialCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.NotificationCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.RateRequestCustomCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.SubscriptionCampaignEntity
import com.dradario.custompromos.config.entities.data.limit.LimitEntity
import com.dradario.custompromos.config.entities.data.limit.LimitLinkEntity
import com.dradario.custompromos.config.entities.data.placement.PlacementEntity
import com.dradario.custompromos.config.entities.data.placement.PlacementLinkEntity
import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateEntity
import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateLinkEntity
import com.dradario.custompromos.config.entities.data.segment.SegmentEntity
import com.dradario.custompromos.config.entities.data.segment.SegmentLinkEntity

/**
 * Holds no mutable state; each call works only on its arguments and delegates leaf conversions to
 * the four injected mappers.
 */
class CampaignMapper(
    private val placementMapper: PlacementMapper,
    private val promoTemplateMapper: PromoTemplateMapper,
    private val segmentMapper: SegmentMapper,
    private val limitMapper: LimitMapper,
    private val logger: CustomPromosLogger
) {

    /**
     * The result keeps the input order of campaignEntities but leaves out every campaign for which
     * mapCampaign returned null. An empty campaign list gives an empty result, whatever the other
     * lists hold.
     */
    fun mapCampaigns(
        campaignEntities: List<CampaignEntity>,
        placementEntities: List<PlacementEntity>,
        promoTemplateEntities: List<PromoTemplateEntity>,
        segmentEntities: List<SegmentEntity>,
        limitEntities: List<LimitEntity>
    ): List<Campaign> {

        // Index built with toMap, so if two entities share an id the later one in the list wins. A
        // lookup of an id that isn't present yields null, which the helpers below treat as "not
        // found".
        val placements = placementEntities.map { it.id to it }.toMap()
        val promoTemplates = promoTemplateEntities.map { it.id to it }.toMap()
        val segments = segmentEntities.map { it.id to it }.toMap()
        val limits = limitEntities.map { it.id to it }.toMap()

        return campaignEntities.mapNotNull { campaignEntity ->
            val campaign = mapCampaign(
                entity = campaignEntity,
                placements = placements,
                promoTemplates = promoTemplates,
                segments = segments,
                limits = limits
            )
            // A null here comes only from the promo-template campaign types. For a missing
            // template this is the third log line, after the ones from mapPromoTemplate and
            // mapPromoCampaign.
            if (campaign == null) log("Can't parse campaign with id: '${campaignEntity.id}'")
            campaign
        }
    }

    /**
     * Each `as` cast assumes the entity's runtime class matches its type field. An entity typed
     * EXTERNAL that isn't an ExternalCampaignEntity would throw ClassCastException rather than
     * return null. The when has no else branch, so a new CampaignTypeEntity constant won't compile
     * until a branch is added here.
     */
    private fun mapCampaign(
        entity: CampaignEntity,
        placements: Map<String, PlacementEntity?>,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        segments: Map<String, SegmentEntity?>,
        limits: Map<String, LimitEntity?>
    ): Campaign? {
        // Common data is built before dispatch, so its warnings about missing placements or
        // segments are logged even for a campaign that is later dropped for a missing template.
        val campaignData = mapCampaignData(entity, placements, segments, limits)
        return when (entity.type) {
            CampaignTypeEntity.EXTERNAL -> {
                mapExternalCampaign(
                    campaignData,
                    promoTemplates,
                    entity as ExternalCampaignEntity
                )
            }
            CampaignTypeEntity.INTERSTITIAL -> {
                mapInterstitialCampaign(
                    campaignData,
                    entity as InterstitialCampaignEntity
                )
            }
            CampaignTypeEntity.CROSS_PROMO -> {
                mapCrossPromoCampaign(
                    campaignData,
                    promoTemplates,
                    entity as CrossPromoCampaignEntity
                )
            }
            CampaignTypeEntity.SUBSCRIPTION -> {
                mapSubscriptionCampaign(
                    campaignData,
                    promoTemplates,
                    entity as SubscriptionCampaignEntity
                )
            }
            CampaignTypeEntity.RATE_REQUEST_CUSTOM -> {
                mapRateRequestCustomCampaign(
                    campaignData,
                    promoTemplates,
                    entity as RateRequestCustomCampaignEntity
                )
            }
            // Needs nothing beyond the common data, so no cast is done and this branch never
            // returns null.
            CampaignTypeEntity.RATE_REQUEST_NATIVE -> {
                mapRateRequestNativeCampaign(
                    campaignData
                )
            }
            CampaignTypeEntity.CUSTOM -> {
                mapCustomCampaign(
                    campaignData,
                    entity as CustomCampaignEntity
                )
            }
            CampaignTypeEntity.NOTIFICATION -> {
                mapNotificationCampaign(
                    campaignData,
                    promoTemplates,
                    entity as NotificationCampaignEntity
                )
            }
        }
    }

    private fun mapCampaignData(
        entity: CampaignEntity,
        placements: Map<String, PlacementEntity?>,
        segments: Map<String, SegmentEntity?>,
        limits: Map<String, LimitEntity?>
    ): CampaignData {
        // A null link list is logged and then treated as empty, so the campaign is still built
        // with no placements. Null limitLinks are defaulted the same way but without a log line.
        if (entity.placementLinks == null) {
            log("Placements are not specified for campaign with id '${entity.id}'")
        }
        if (entity.segmentLinks == null) {
            log("Segments are not specified for campaign with id '${entity.id}'")
        }
        // The type is mapped from the same field that mapCampaign dispatches on, so
        // CampaignData.type always agrees with the chosen subclass.
        return CampaignData(
            id = entity.id,
            name = entity.name,
            slug = entity.slug,
            status = mapStatus(entity.status),
            type = mapType(entity.type),
            targetUsers = mapTargetUsers(entity.targetUsers),
            cardinality = entity.cardinality,
            placements = mapPlacements(entity.placementLinks ?: listOf(), placements),
            segments = mapSegments(entity.segmentLinks ?: listOf(), segments),
            limits = mapLimits(entity.limitLinks ?: listOf(), limits)
        )
    }

    /**
     * Resolves each link id against the limit index. Unknown ids are logged and dropped, and the
     * known ones are converted by limitMapper in link order. Duplicate links give duplicate
     * results: links [a, b, a] with only a known give [mapLimit(a), mapLimit(a)] and one log line
     * for b.
     */
    private fun mapLimits(
        links: List<LimitLinkEntity>,
        limits: Map<String, LimitEntity?>
    ): List<Limit> {
        return links.map {
            val entity = limits[it.id]
            if (entity == null) {
                log("Can't find ${LimitEntity::class.simpleName} with id: '${it.id}'. Skipping it.")
            }
            entity?.let(limitMapper::mapLimit)
        }.filterNotNull()
    }

    /**
     * Same resolve-log-skip pattern as mapLimits, using segmentMapper; output order follows the
     * link order.
     */
    private fun mapSegments(
        links: List<SegmentLinkEntity>,
        segments: Map<String, SegmentEntity?>
    ): List<Segment> {
        return links.map {
            val entity = segments[it.id]
            if (entity == null) {
                log("Can't find ${SegmentEntity::class.simpleName} with id: '${it.id}'. Skipping it.")
            }
            entity?.let(segmentMapper::mapSegment)
        }.filterNotNull()
    }

    /**
     * Same resolve-log-skip pattern, using placementMapper. A campaign can end up with an empty
     * placement list even when its links are non-empty, if none of the ids resolve.
     */
    private fun mapPlacements(
        links: List<PlacementLinkEntity>,
        placements: Map<String, PlacementEntity?>
    ): List<PlacementProvider> {
        return links.map {
            val entity = placements[it.id]
            if (entity == null) {
                log("Can't find ${PlacementEntity::class.simpleName} with id: '${it.id}'. Skipping it.")
            }
            entity?.let(placementMapper::mapPlacement)
        }.filterNotNull()
    }

    /**
     * Copies the timeout and renames the entity's preCacheStep to interstitialAdPrecacheStep. No
     * promo template is needed, so the result is never null.
     */
    private fun mapInterstitialCampaign(
        data: CampaignData,
        entity: InterstitialCampaignEntity
    ): InterstitialCampaign {
        return InterstitialCampaign(
            data = data,
            loadTimeoutSeconds = entity.loadTimeoutSeconds,
            interstitialAdPrecacheStep = entity.preCacheStep
        )
    }

    /**
     * Returns null, dropping the campaign, when the linked promo template can't be resolved.
     * Otherwise it copies timeout, precache step and url from the entity.
     */
    private fun mapExternalCampaign(
        data: CampaignData,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: ExternalCampaignEntity
    ): ExternalCampaign? {
        return mapPromoCampaign(promoTemplates, entity) { promoTemplate ->
            ExternalCampaign(
                data = data,
                promoTemplate = promoTemplate,
                loadTimeoutSeconds = entity.loadTimeoutSeconds,
                interstitialAdPrecacheStep = entity.preCacheStep,
                url = entity.url
            )
        }
    }

    /**
     * Same shape as the external builder: template required, with timeout, precache step and url
     * copied from the entity.
     */
    private fun mapCrossPromoCampaign(
        data: CampaignData,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: CrossPromoCampaignEntity
    ): CrossPromoCampaign? {
        return mapPromoCampaign(promoTemplates, entity) { promoTemplate ->
            CrossPromoCampaign(
                data = data,
                promoTemplate = promoTemplate,
                loadTimeoutSeconds = entity.loadTimeoutSeconds,
                interstitialAdPrecacheStep = entity.preCacheStep,
                url = entity.url
            )
        }
    }

    /**
     * remindInDays and snoozeDays are fixed at 2 and 1 here and are not read from the entity; only
     * the template comes from configuration.
     */
    private fun mapNotificationCampaign(
        data: CampaignData,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: NotificationCampaignEntity
    ): NotificationCampaign? {
        return mapPromoCampaign(promoTemplates, entity) { promoTemplate ->
            NotificationCampaign(
                data = data,
                promoTemplate = promoTemplate,
                remindInDays = 2,
                snoozeDays = 1
            )
        }
    }

    /**
     * Template required. Copies timeout and precache step, and takes no url.
     */
    private fun mapSubscriptionCampaign(
        data: CampaignData,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: SubscriptionCampaignEntity
    ): SubscriptionCampaign? {
        return mapPromoCampaign(promoTemplates, entity) { promoTemplate ->
            SubscriptionCampaign(
                data = data,
                promoTemplate = promoTemplate,
                loadTimeoutSeconds = entity.loadTimeoutSeconds,
                interstitialAdPrecacheStep = entity.preCacheStep
            )
        }
    }

    /**
     * Uses the same fixed 2-day remind and 1-day snooze as notifications, plus the entity's
     * rateUrl; template required.
     */
    private fun mapRateRequestCustomCampaign(
        data: CampaignData,
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: RateRequestCustomCampaignEntity
    ): RateRequestCustomCampaign? {
        return mapPromoCampaign(promoTemplates, entity) { promoTemplate ->
            RateRequestCustomCampaign(
                data = data,
                promoTemplate = promoTemplate,
                remindInDays = 2,
                snoozeDays = 1,
                rateUrl = entity.rateUrl
            )
        }
    }

    private fun mapRateRequestNativeCampaign(
        data: CampaignData
    ): RateRequestNativeCampaign {
        return RateRequestNativeCampaign(
            data = data
        )
    }

    /**
     * A null customParams becomes an empty map, so consumers never receive null params. customType
     * is passed through unchanged.
     */
    private fun mapCustomCampaign(
        data: CampaignData,
        entity: CustomCampaignEntity
    ): CustomCampaign {
        return CustomCampaign(
            data = data,
            customType = entity.customType,
            customParams = entity.customParams ?: mapOf()
        )
    }

    /**
     * Shared path for every template-backed campaign type. It resolves the template once and calls
     * create only when one was found, so type-specific constructors never see a missing template.
     */
    private fun <CampaignT : PromoTemplateCampaign, CampaignEntityT : PromoTemplateCampaignEntity> mapPromoCampaign(
        promoTemplates: Map<String, PromoTemplateEntity?>,
        entity: CampaignEntityT,
        create: (PromoTemplate) -> CampaignT
    ): CampaignT? {
        val promoTemplateLink = entity.promoTemplateLink
        val promoTemplate = mapPromoTemplate(promoTemplateLink, promoTemplates)
        if (promoTemplate == null) {
            // The message embeds the link object's own string form. mapPromoTemplate has already
            // logged the raw id on the line before.
            log("Can't parse promo template with id '$promoTemplateLink' for campaign with id '${entity.id}'")
        }
        return promoTemplate?.let(create)
    }

    /**
     * One-to-one enum translation. Being an exhaustive when expression, it stops compiling if
     * either enum gains a constant without a matching branch.
     */
    private fun mapStatus(entity: CampaignStatusEntity): CampaignStatus {
        return when (entity) {
            CampaignStatusEntity.RUNNING -> CampaignStatus.RUNNING
            CampaignStatusEntity.SUSPENDED -> CampaignStatus.SUSPENDED
            CampaignStatusEntity.ARCHIVED -> CampaignStatus.ARCHIVED
        }
    }

    /**
     * One-to-one translation with the same exhaustiveness rule as mapStatus.
     */
    private fun mapTargetUsers(entity: CampaignTargetUsersEntity): CampaignTargetUsers {
        return when (entity) {
            CampaignTargetUsersEntity.WITH_SUBSCRIPTION -> CampaignTargetUsers.WITH_SUBSCRIPTION
            CampaignTargetUsersEntity.WITHOUT_SUBSCRIPTION -> CampaignTargetUsers.WITHOUT_SUBSCRIPTION
            CampaignTargetUsersEntity.ALL -> CampaignTargetUsers.ALL
        }
    }

    /**
     * Mirrors each CampaignTypeEntity constant to the CampaignType constant of the same name.
     */
    private fun mapType(entity: CampaignTypeEntity): CampaignType {
        return when (entity) {
            CampaignTypeEntity.INTERSTITIAL -> CampaignType.INTERSTITIAL
            CampaignTypeEntity.EXTERNAL -> CampaignType.EXTERNAL
            CampaignTypeEntity.CROSS_PROMO -> CampaignType.CROSS_PROMO
            CampaignTypeEntity.SUBSCRIPTION -> CampaignType.SUBSCRIPTION
            CampaignTypeEntity.RATE_REQUEST_CUSTOM -> CampaignType.RATE_REQUEST_CUSTOM
            CampaignTypeEntity.RATE_REQUEST_NATIVE -> CampaignType.RATE_REQUEST_NATIVE
            CampaignTypeEntity.CUSTOM -> CampaignType.CUSTOM
            CampaignTypeEntity.NOTIFICATION -> CampaignType.NOTIFICATION
        }
    }

    /**
     * Looks up the template by the link's id and logs a miss. promoTemplateMapper runs only for a
     * found entity, so a miss returns null without calling it.
     */
    private fun mapPromoTemplate(
        link: PromoTemplateLinkEntity,
        templates: Map<String, PromoTemplateEntity?>
    ): PromoTemplate? {
        val entity = templates[link.id]
        if (entity == null) {
            log("Can't find ${PromoTemplateEntity::class.simpleName} with id: '${link.id}'. Skipping it.")
        }
        return entity?.let(promoTemplateMapper::mapPromoTemplate)
    }

    /**
     * Tags every message with TAG so all of this class's warnings can be filtered together.
     */
    private fun log(message: String) {
        logger.log(TAG, message)
    }

    private companion object {
        const val TAG = "CampaignMapper"
    }
}

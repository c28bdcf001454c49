/*
 * Builds the promo mapping objects and the JSON parser through plain factory functions, and each
 * call constructs a new instance with no caching or shared state. createPromoManager assembles a
 * CampaignMapper from the other factories and passes a CreativeMapper into the PromoTemplateMapper
 * it needs. createSessionSource wraps a CampaignPromoMapper in a CampaignToPromoMapper.
 * createJsonConfig returns a Json configured to decode the campaign, promo template and creative
 * entity hierarchies polymorphically.
 */
package app.events

import app.mapping.CampaignMapper
import app.mapping.CreativeMapper
import app.mapping.InAppMapper
import app.mapping.LimitMapper
import app.mapping.PlacementMapper
import app.mapping.PromoTemplateMapper
import app.mapping.SegmentMapper
import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.CrossPromoCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.CustomCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.ExternalCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.InterstitialCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.NotificationCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.RateRequestCustomCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.RateRequestNativeCampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.types.SubscriptionCampaignEntity
import com.dradario.custompromos.config.entities.data.creative.CreativeEntity
import com.dradario.custompromos.config.entities.data.creative.types.BannerCreativeEntity
import com.dradario.custompromos.config.entities.data.creative.types.HtmlCreativeEntity
import com.dradario.custompromos.config.entities.data.creative.types.NotificationCreativeEntity
import com.dradario.custompromos.config.entities.data.creative.types.SystemAlertCreativeEntity
import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateEntity
import com.dradario.custompromos.config.entities.data.promotemplate.types.NotificationPromoTemplateEntity
import com.dradario.custompromos.config.entities.data.promotemplate.types.RegularPromoTemplateEntity
import com.dradario.custompromos.logger.CustomPromosLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import promo.campaign.CampaignPromoMapper
import promo.campaign.CampaignToPromoMapper

object CustomPromosModule {

    /**
     * Each argument comes from the factory whose return type matches the parameter, not from the
     * factory with the matching name: placementMapper gets a PlacementMapper from
     * createCampaignMapper, segmentMapper gets a SegmentMapper from createStatsMapper, and
     * limitMapper gets a LimitMapper from createPlacementMapper. The logger is the only dependency
     * the caller supplies.
     */
    @JvmStatic
    fun createPromoManager(logger: CustomPromosLogger) = CampaignMapper(
        placementMapper = createCampaignMapper(),
        promoTemplateMapper = createCreativeRepository(createCreativeMapper()),
        segmentMapper = createStatsMapper(),
        limitMapper = createPlacementMapper(),
        logger = logger
    )

    /**
     * Each call builds a new CampaignPromoMapper through createSessionStorage and hands it to
     * CampaignToPromoMapper, so separate calls never share the inner mapper.
     */
    @JvmStatic
    fun createSessionSource() = wrapSessionStorage(createSessionStorage())

    @JvmStatic
    fun createSessionStorage() = CampaignPromoMapper()

    private fun wrapSessionStorage(source: CampaignPromoMapper) = CampaignToPromoMapper(source)

    @JvmStatic
    fun createCreativeMapper() =
        CreativeMapper()

    @JvmStatic
    fun createConfigMapper() = InAppMapper()

    @JvmStatic
    fun createPlacementMapper() = LimitMapper()

    /**
     * Returns a new Json on every call. Lenient mode accepts relaxed JSON such as unquoted
     * strings, and ignoreUnknownKeys lets payloads carry fields that the entity classes do not
     * declare without failing decoding.
     */
    @JvmStatic
    fun createJsonConfig() = Json {
        isLenient = true
        ignoreUnknownKeys = true
        // When a property is typed as one of the three base entities, decoding reads the class
        // discriminator and picks the registered subclass whose serial name matches. A
        // discriminator that names an unregistered subclass makes decoding throw, so every new
        // entity subtype has to be registered here.
        serializersModule = SerializersModule {
            polymorphic(CampaignEntity::class) {
                subclass(CrossPromoCampaignEntity::class, serializer())
                subclass(CustomCampaignEntity::class, serializer())
                subclass(ExternalCampaignEntity::class, serializer())
                subclass(InterstitialCampaignEntity::class, serializer())
                subclass(NotificationCampaignEntity::class, serializer())
                subclass(RateRequestCustomCampaignEntity::class, serializer())
                subclass(RateRequestNativeCampaignEntity::class, serializer())
                subclass(SubscriptionCampaignEntity::class, serializer())
            }
            polymorphic(PromoTemplateEntity::class) {
                subclass(NotificationPromoTemplateEntity::class, serializer())
                subclass(RegularPromoTemplateEntity::class, serializer())
            }
            polymorphic(CreativeEntity::class) {
                subclass(BannerCreativeEntity::class, serializer())
                subclass(HtmlCreativeEntity::class, serializer())
                subclass(NotificationCreativeEntity::class, serializer())
                subclass(SystemAlertCreativeEntity::class, serializer())
            }
        }
    }

    @JvmStatic
    fun createCampaignMapper() =
        PlacementMapper()

    @JvmStatic
    fun createCreativeRepository(creativeMapper: CreativeMapper) =
        PromoTemplateMapper(
            creativeMapper = creativeMapper
        )

    @JvmStatic
    fun createStatsMapper() =
        SegmentMapper()
}

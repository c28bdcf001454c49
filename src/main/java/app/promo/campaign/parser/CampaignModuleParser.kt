/*
 * Turns one JSON configuration object into a campaign module. buildModule decodes the segments,
 * then campaigns built from five arrays, and maps those campaigns to promos. It then subscribes to
 * the activity monitor so that each PromoActivity created later receives the same dependencies.
 * wrapProvider defers building CampaignDependencies until the session dependencies are requested.
 * Any failure while parsing or building is logged and rethrown as IllegalArgumentException.
 */
package app.promo.campaign.parser

import app.promo.sdk.campaign.CampaignModule
import app.promo.sdk.campaign.CampaignModuleImpl
import promo.campaign.CampaignToPromoMapper
import app.mapping.CampaignMapper
import app.mapping.SegmentMapper
import app.campaign.Campaign
import app.segment.Segment
import app.promo.sdk.dependencies.campaign.CampaignDependencies
import app.promo.sdk.dependencies.campaign.CampaignDependenciesImpl
import app.promo.sdk.lifecycle.ActivityVisibility
import app.promo.sdk.module.parser.ModuleParser
import app.promo.sdk.session.SessionDependencies
import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.limit.LimitEntity
import com.dradario.custompromos.config.entities.data.placement.PlacementEntity
import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateEntity
import com.dradario.custompromos.config.entities.data.segment.SegmentEntity
import com.dradario.custompromos.promos.activities.PromoActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.Callable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class CampaignModuleParser(
        private val jsonParser: Json,
        private val segmentMapper: SegmentMapper,
        private val campaignMapper: CampaignMapper,
        private val campaignToPromoMapper: CampaignToPromoMapper
) : ModuleParser<Map<String, String>, CampaignModule, CampaignDependencies>() {

    /**
     * Decodes five top-level arrays and passes them together to campaignMapper, which links them
     * into campaigns. The "segments" array is decoded again here although parseSegments also reads
     * it, because the mapper takes the raw entities.
     */
    private fun mapCampaigns(jsonObject: JSONObject): List<Campaign> {
        // getJSONArray throws if the key is missing or not an array; the array is turned back into
        // a string so kotlinx.serialization can decode it into entities.
        val campaigns: List<CampaignEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("campaigns").toString())
        val placements: List<PlacementEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("ad-placements").toString())
        val promoTemplates: List<PromoTemplateEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("promo-templates").toString())
        val segments: List<SegmentEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("segments").toString())
        val limits: List<LimitEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("limits").toString())

        return campaignMapper.mapCampaigns(
                campaignEntities = campaigns,
                placementEntities = placements,
                promoTemplateEntities = promoTemplates,
                segmentEntities = segments,
                limitEntities = limits
        )
    }

    /**
     * Maps each segment entity one to one, keeping input order; an empty array gives an empty
     * list.
     */
    private fun parseSegments(jsonObject: JSONObject): List<Segment> {
        val segments: List<SegmentEntity> = jsonParser.decodeFromString(jsonObject.getJSONArray("segments").toString())
        return segments.map { segmentMapper.mapSegment(it) }
    }

    /**
     * Passes only CREATED events whose referenced activity is a PromoActivity; a null from get()
     * fails the is check.
     */
    private object CreatedPromoActivityFilter : Predicate<ActivityVisibility> {
        override fun test(activityVisibility: ActivityVisibility): Boolean {
            val activity = activityVisibility.activityRef.get()
            return activityVisibility.state == ActivityVisibility.State.CREATED && activity is PromoActivity
        }
    }

    /**
     * The unchecked cast relies on CreatedPromoActivityFilter having run first, so map must stay
     * after filter.
     */
    private object PromoActivityExtractor : Function<ActivityVisibility, PromoActivity> {
        override fun apply(activityVisibility: ActivityVisibility): PromoActivity {
            return activityVisibility.activityRef.get() as PromoActivity
        }
    }

    private class PromoActivityAttacher(private val dependencies: CampaignDependencies) : Consumer<PromoActivity> {
        /**
         * The parameter is nullable, so a missing activity is skipped instead of causing an
         * exception.
         */
        override fun accept(activity: PromoActivity?) {
            activity?.attachDependencies(dependencies)
        }
    }

    // Hands the dependencies to every newly created PromoActivity on the main thread.
    private fun attachToActivity(dependencies: CampaignDependencies) {
        // observeOn comes after filter and map, so only the attach call moves to the main thread;
        // filtering and extraction run on whichever thread the monitor emits on.
        dependencies
                .core
                .monitor
                .filter(CreatedPromoActivityFilter)
                .map(PromoActivityExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PromoActivityAttacher(dependencies))
    }

    private class CampaignDependenciesProvider(
            private val provider: Callable<SessionDependencies>
    ) : Callable<CampaignDependencies> {

        /**
         * Each call asks the session provider again and wraps the result in a new
         * CampaignDependenciesImpl; nothing is cached here.
         */
        override fun call(): CampaignDependencies {
            return CampaignDependenciesImpl(provider.call())
        }
    }

    override fun wrapProvider(provider: Callable<SessionDependencies>): Callable<CampaignDependencies> {
        return CampaignDependenciesProvider(provider)
    }

    /**
     * Segments and campaigns are parsed before promos are mapped, and the activity subscription is
     * made only after all of that succeeds, so a bad configuration throws before any activity hook
     * is installed.
     */
    override fun buildModule(json: JSONObject, dependencies: CampaignDependencies): CampaignModule {
        val logger = dependencies.core.logger

        try {
            val segments = parseSegments(json)
            val campaigns = mapCampaigns(json)
            val promos = campaignToPromoMapper.mapCampaigns(campaigns, dependencies)

            attachToActivity(dependencies)

            return CampaignModuleImpl(
                    promos = promos,
                    counter = dependencies.core.counter,
                    logger = logger,
                    payments = dependencies.core.payments,
                    profile = dependencies.core.profile,
                    monitor = dependencies.core.monitor,
                    storage = dependencies.storage,
                    segments = segments
            )
        } catch (throwable: Throwable) {
            // Logs the whole input JSON, then rethrows with the original throwable as cause, so
            // callers see a single exception type.
            logger.e("CampaignModule", "Can't parse campaigns. Json: $json")
            throw IllegalArgumentException("Can't parse campaigns", throwable)
        }
    }
}

package com.dradario.custompromos.promos.promo.types

import com.dradario.custompromos.logger.CustomPromosLogger
import com.dradario.custompromos.promo.model.mapper.RateRequestNativeMapper
import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.types.RateRequestConfig

/**
 * A native rate request's promo: the store's own review flow, which this build doesn't have, so
 * it shows nothing and says so.
 */
class RateRequestNativePromo(
    mapper: RateRequestNativeMapper,
    campaignsType: String,
    private val logger: CustomPromosLogger
) : PromoBase<RateRequestConfig>(campaignsType) {

    override val config: RateRequestConfig = mapper.map()

    override fun show(host: PromoHost, listener: PromoListener) {
        logger.log("RateRequestNativePromo", "The store's review flow is not available. Campaign id: $campaignsType")
        listener.onClosed()
    }
}

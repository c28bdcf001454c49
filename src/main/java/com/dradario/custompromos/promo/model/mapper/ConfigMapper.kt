package com.dradario.custompromos.promo.model.mapper

import lib.core.promos.engine.config.PromoConfig

/** Builds the config a promo shows with. */
interface ConfigMapper<C : PromoConfig> {
    fun map(): C
}

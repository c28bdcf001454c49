package com.dradario.custompromos.promos.promo.types

import lib.core.promos.engine.PromoHost
import lib.core.promos.engine.PromoListener
import lib.core.promos.engine.config.PromoConfig

/**
 * A campaign's promo (campaignsType is the campaign's id): the config it shows with, and how it
 * shows in the host's resumed activity. It reports its impression, click or cancel, and its
 * closing, to the listener.
 */
abstract class PromoBase<C : PromoConfig>(val campaignsType: String) {

    abstract val config: C

    abstract fun show(host: PromoHost, listener: PromoListener)
}

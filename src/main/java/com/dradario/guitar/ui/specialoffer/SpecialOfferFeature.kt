/*
 * Settings object under the key "special_offer" with mutable fields tagged by @ConfigKey names.
 * The fields start from the companion defaults: ask again popup on, plus a default in-app id and a
 * yearly subscription period.
 */
package com.dradario.guitar.ui.specialoffer

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class SpecialOfferFeature : KeyProvider {

    companion object {
        const val KEY = "special_offer"
        const val DEFAULT_PRODUCT_ID = "guitar.game.yearly.3dt"
        const val DEFAULT_PERIOD_SUBSCRIPTION = "yearly"
    }

    override fun getKey(): String = KEY

    @ConfigKey("need_ask_again_popup")
    var needAskAgainPopUp: Boolean = true

    @ConfigKey("inapp_id")
    var inappId: String = DEFAULT_PRODUCT_ID

    @ConfigKey("period_type_subscription")
    var periodTypeSubscription: String = DEFAULT_PERIOD_SUBSCRIPTION
}

/*
 * Holds the onboarding settings that a config source fills in through the annotated keys, grouped
 * under the key that getKey returns. Until a value arrives, each property keeps its default: for
 * example, the product id falls back to DEFAULT_PRODUCT_ID and the subscription period to
 * "yearly".
 */
package com.dradario.guitar.ui.onboarding.features

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigEntry
import f.sdk.config.annotation.ConfigKey

class OnboardingFeature : KeyProvider {

    @ConfigEntry @ConfigKey("enabled")
    var enabled: Boolean? = null

    @ConfigEntry @ConfigKey("pages")
    var pages = arrayOf<OnboardingContent>()

    @ConfigEntry @ConfigKey("inapp_id")
    var inappId: String = DEFAULT_PRODUCT_ID

    @ConfigKey("impression_period")
    var impressionPeriod: Int? = null

    @ConfigEntry @ConfigKey("time_out_animation")
    var timeOutAnimation: Long = 1000

    @ConfigEntry @ConfigKey("period_type_subscription")
    var periodTypeSubscription: String = DEFAULT_PERIOD_SUBSCRIPTION

    @ConfigEntry @ConfigKey("return_notification_enabled")
    var returnNotificationEnabled = false

    @ConfigEntry @ConfigKey("return_notification_text")
    var returnNotificationText: String = ""

    @ConfigEntry @ConfigKey("return_notification_title")
    var returnNotificationTitle: String = ""

    @ConfigEntry @ConfigKey("trial_switch_enabled")
    var trialSwitchEnabled = false

    override fun getKey() = KEY

    companion object {
        const val KEY = "onboarding_feature_new"
        const val DEFAULT_PRODUCT_ID = "guitar.game.yearly.3dt"
        const val DEFAULT_PERIOD_SUBSCRIPTION = "yearly"
    }
}

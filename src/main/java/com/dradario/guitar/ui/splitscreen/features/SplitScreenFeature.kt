/*
 * Holds the settings for a split-screen promo, with each field tagged by its ConfigKey with the
 * config entry name it matches. getKey returns the fixed key that names this group. Every field is
 * nullable and stays null until it is assigned.
 */
package com.dradario.guitar.ui.splitscreen.features

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class SplitScreenFeature : KeyProvider {

    override fun getKey(): String = KEY

    @field:ConfigKey("inapp_id")
    var inappId: String? = null

    @field:ConfigKey("available_title")
    var availableTitle: String? = null

    @field:ConfigKey("subtitle_top")
    var subtitleTop: String? = null

    @field:ConfigKey("point_titles")
    var pointTitles: Array<String>? = null

    @field:ConfigKey("unlimited_access_title")
    var unlimitedAccessTitle: String? = null

    @field:ConfigKey("cancel_any_time_title")
    var cancelAnyTimeTitle: String? = null

    @field:ConfigKey("start_trial_button_title")
    var startTrialButtonTitle: String? = null

    @field:ConfigKey("songbook_button_title")
    var songbookButtonTitle: String? = null

    private companion object {
        private const val KEY = "split_screen_promo_feature"
    }
}

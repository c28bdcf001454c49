package com.dradario.moreapps.model.entity

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey
import java.io.Serializable

/**
 * The more-apps screen's settings, read under "more_apps". Serializable, since the screen gets it
 * as an intent extra or a fragment argument.
 */
class MoreAppsFeature : KeyProvider, Serializable {

    override fun getKey(): String = KEY

    @ConfigKey("show_back_button")
    var showBackButton: Boolean = false

    companion object {
        const val KEY = "more_apps"
    }
}

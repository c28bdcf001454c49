package com.dradario.support

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

/**
 * Support contacts, read under "support". Each stays null when the config omits it, and the menu
 * then shows nothing for it.
 */
class SupportFeature : KeyProvider {

    override fun getKey(): String = KEY

    @ConfigKey("email")
    var email: String? = null

    @ConfigKey("faq_url")
    var faqUrl: String? = null

    companion object {
        const val KEY = "support"
    }
}

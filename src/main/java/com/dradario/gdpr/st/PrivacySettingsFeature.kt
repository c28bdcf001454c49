/*
 * Holds PrivacyLink arrays read from config keys analytics_links and advt_links. getKey returns
 * privacy_settings.
 */
package com.dradario.gdpr.st

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class PrivacySettingsFeature : KeyProvider {

    @ConfigKey("analytics_links")
    lateinit var analyticsLinks: Array<PrivacyLink>

    @ConfigKey("advt_links")
    lateinit var advtLinks: Array<PrivacyLink>

    override fun getKey(): String = "privacy_settings"

}

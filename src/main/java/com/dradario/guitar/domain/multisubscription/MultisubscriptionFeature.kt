/*
 * Holds the "multisubscription" feature flag, read from the "enabled" config key and true by
 * default.
 */
package com.dradario.guitar.domain.multisubscription

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class MultisubscriptionFeature(
    @field:ConfigKey(ENABLED_KEY)
    var enabled: Boolean = true
) : KeyProvider {

    override fun getKey(): String = FEATURE_KEY

    companion object {
        const val FEATURE_KEY = "multisubscription"
        private const val ENABLED_KEY = "enabled"
    }
}

/*
 * Describes a nested set of in-app product settings read from config. The root "inapps" feature
 * holds an InAppsSet, which holds an array of Inapp entries with product id, product type and
 * in-app type strings. Every property starts as null and stays null when its key is not filled in.
 */
package com.dradario.guitar.domain.inapps

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class InAppsFeature : KeyProvider {

    @ConfigKey(IN_APPS_SET_KEY)
    var inappsSet: InAppsSet? = null

    override fun getKey(): String = KEY

    class InAppsSet : KeyProvider {

        @ConfigKey(IN_APPS_KEY)
        var values: Array<Inapp>? = null

        override fun getKey(): String = KEY

        private companion object {
            /**
             * Matches the parent's IN_APPS_SET_KEY, "in_apps_set".
             */
            const val KEY = "in_apps_set"
            private const val IN_APPS_KEY = "value"
        }
    }

    class Inapp : KeyProvider {

        @ConfigKey(IN_APP_ID_KEY)
        var inappId: String? = null

        @ConfigKey(PRODUCT_TYPE_KEY)
        var productType: String? = null

        @ConfigKey(IN_APP_TYPE_KEY)
        var inAppType: String? = null

        override fun getKey(): String = KEY

        private companion object {
            /**
             * Matches InAppsSet's IN_APPS_KEY, "value", under which the Inapp array is stored.
             */
            const val KEY = "value"
            private const val IN_APP_ID_KEY = "product_id"
            private const val PRODUCT_TYPE_KEY = "product_type"
            private const val IN_APP_TYPE_KEY = "in_app_type"
        }
    }

    private companion object {
        const val KEY = "inapps"
        private const val IN_APPS_SET_KEY = "in_apps_set"
    }
}

/*
 * Title and url pair, each filled from the config key of the same name.
 */
package com.dradario.gdpr.st

import f.sdk.config.annotation.ConfigKey

class PrivacyLink {
    @ConfigKey("title")
    lateinit var title: String

    @ConfigKey("url")
    lateinit var url: String
}

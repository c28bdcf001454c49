package com.dradario.custompromos

/**
 * A remote-config feature: its fields are filled from the config entry named by its key.
 */
interface Feature {
    val key: String
}

/*
 * Consent JSON shape: decoding fails unless all three fields are present.
 */
package com.dradario.gdpr.base

import kotlinx.serialization.Serializable

@Serializable
class ConsentResultSerializable(
    val dialogType: String,
    val minAge: Int,
    val country: String
)

package com.dradario.custompromos.config.entities.data.inapp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An in-app product of the config's "inapps" array. */
@Serializable
class InAppEntity(
    @SerialName("product_id")
    val productId: String,
    @SerialName("product_type")
    val productType: String
)

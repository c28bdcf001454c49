package com.dradario.custompromos.config.entities.data.limit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A limit of the config's "limits" array. */
@Serializable
class LimitEntity(
    val id: String,
    val name: String = "",
    val slug: String = "",
    val type: LimitTypeEntity,
    val value: Int,
    @SerialName("reset_on_app_update")
    val resetOnAppUpdate: Boolean = false
)

/*
 * The four limit kinds a config can name; any other string fails decoding of the whole entity.
 */
package com.dradario.custompromos.config.entities.data.limit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LimitTypeEntity {
    @SerialName("impressions") IMPRESSIONS,
    @SerialName("accepts") ACCEPTS,
    @SerialName("declines") DECLINES,
    @SerialName("frequency") FREQUENCY
}

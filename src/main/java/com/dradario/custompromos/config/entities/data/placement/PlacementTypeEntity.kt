/*
 * fixed_set picks the listed event numbers; repeated picks a start count, then every delta.
 */
package com.dradario.custompromos.config.entities.data.placement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlacementTypeEntity {
    @SerialName("fixed_set") FIXED_SET,
    @SerialName("repeated") REPEATED
}

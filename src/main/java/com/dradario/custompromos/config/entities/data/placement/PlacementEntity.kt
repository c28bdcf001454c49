package com.dradario.custompromos.config.entities.data.placement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A placement of the config's "ad-placements" array: the event (by name, and params it must
 * carry) whose occurrences it counts, and which of them it takes: the listed event numbers
 * (fixed_set), or start_events_count and then every delta_events_count-th one (repeated).
 */
@Serializable
class PlacementEntity(
    val id: String,
    val name: String = "",
    val slug: String = "",
    val type: PlacementTypeEntity,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("event_params")
    val eventParams: Map<String, String>? = null,
    @SerialName("event_numbers")
    val eventNumbers: List<Int>? = null,
    @SerialName("start_events_count")
    val startEventsCount: Int? = null,
    @SerialName("delta_events_count")
    val deltaEventsCount: Int? = null
)

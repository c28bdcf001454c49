package com.dradario.custompromos.config.entities.data.segment

import kotlinx.serialization.Serializable

/** A segment of the config's "segments" array: the user's segments, as the config server sees them. */
@Serializable
class SegmentEntity(
    val id: String,
    val name: String = "",
    val slug: String = ""
)

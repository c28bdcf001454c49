package com.dradario.custompromos.config.entities.data.segment

import kotlinx.serialization.Serializable

/** A campaign's link to a segment, by its id. */
@Serializable
class SegmentLinkEntity(val id: String)

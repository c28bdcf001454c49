package com.dradario.custompromos.config.entities.data.placement

import kotlinx.serialization.Serializable

/** A campaign's link to a placement, by its id. */
@Serializable
class PlacementLinkEntity(val id: String)

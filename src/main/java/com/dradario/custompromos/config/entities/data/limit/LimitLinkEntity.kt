package com.dradario.custompromos.config.entities.data.limit

import kotlinx.serialization.Serializable

/** A campaign's link to a limit, by its id. */
@Serializable
class LimitLinkEntity(val id: String)

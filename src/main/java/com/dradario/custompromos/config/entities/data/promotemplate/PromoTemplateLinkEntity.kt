package com.dradario.custompromos.config.entities.data.promotemplate

import kotlinx.serialization.Serializable

/** A campaign's link to a promo template, by its id. */
@Serializable
class PromoTemplateLinkEntity(val id: String)

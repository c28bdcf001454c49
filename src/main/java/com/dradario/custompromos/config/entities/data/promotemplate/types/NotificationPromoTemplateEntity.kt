/*
 * The notification kind of promo template, decoded when the "type" field reads "notification"; it
 * adds no fields.
 */
package com.dradario.custompromos.config.entities.data.promotemplate.types

import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("notification")
class NotificationPromoTemplateEntity : PromoTemplateEntity()

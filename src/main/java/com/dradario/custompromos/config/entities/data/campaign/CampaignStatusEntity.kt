/*
 * Decodes a campaign's lowercase "status" string; CampaignEntity falls back to RUNNING when
 * absent.
 */
package com.dradario.custompromos.config.entities.data.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CampaignStatusEntity {
    @SerialName("running") RUNNING,
    @SerialName("suspended") SUSPENDED,
    @SerialName("archived") ARCHIVED
}

package com.dradario.custompromos.config.entities.data.campaign

import com.dradario.custompromos.config.entities.data.limit.LimitLinkEntity
import com.dradario.custompromos.config.entities.data.placement.PlacementLinkEntity
import com.dradario.custompromos.config.entities.data.segment.SegmentLinkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A campaign of the config's "campaigns" array. Its "type" names the subclass (the class
 * discriminator), so each subclass gives its type itself.
 */
@Serializable
abstract class CampaignEntity {
    val id: String = ""
    val name: String = ""
    val slug: String = ""
    val status: CampaignStatusEntity = CampaignStatusEntity.RUNNING
    @SerialName("target_users")
    val targetUsers: CampaignTargetUsersEntity = CampaignTargetUsersEntity.ALL
    val cardinality: Int? = null
    @SerialName("placements")
    val placementLinks: List<PlacementLinkEntity>? = null
    @SerialName("segments")
    val segmentLinks: List<SegmentLinkEntity>? = null
    @SerialName("limits")
    val limitLinks: List<LimitLinkEntity>? = null

    abstract val type: CampaignTypeEntity
}

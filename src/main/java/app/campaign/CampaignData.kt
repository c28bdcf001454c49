package app.campaign

import app.limit.Limit
import app.placement.PlacementProvider
import app.segment.Segment

/**
 * What every campaign has, with its placement, segment and limit links resolved.
 */
data class CampaignData(
    val id: String,
    val name: String,
    val slug: String,
    val status: CampaignStatus,
    val type: CampaignType,
    val targetUsers: CampaignTargetUsers,
    val cardinality: Int?,
    val placements: List<PlacementProvider>,
    val segments: List<Segment>,
    val limits: List<Limit>
)

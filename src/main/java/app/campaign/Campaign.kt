package app.campaign

/**
 * A campaign from the promo config: its shared data, plus what its type adds.
 */
abstract class Campaign {
    abstract val data: CampaignData
}

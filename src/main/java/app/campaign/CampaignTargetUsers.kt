package app.campaign

/** Whom a campaign is for: subscribers, non-subscribers or everyone. */
enum class CampaignTargetUsers {
    WITH_SUBSCRIPTION,
    WITHOUT_SUBSCRIPTION,
    ALL
}

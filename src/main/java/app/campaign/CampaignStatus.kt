package app.campaign

/** Only a running campaign shows its promo. */
enum class CampaignStatus {
    RUNNING,
    SUSPENDED,
    ARCHIVED
}

/*
 * The kind of campaign that CampaignData.type holds, mirroring CampaignTypeEntity's values.
 */
package app.campaign

enum class CampaignType {
    INTERSTITIAL,
    EXTERNAL,
    CROSS_PROMO,
    SUBSCRIPTION,
    RATE_REQUEST_CUSTOM,
    RATE_REQUEST_NATIVE,
    CUSTOM,
    NOTIFICATION
}

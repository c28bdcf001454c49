package app.campaign

/**
 * A campaign whose promo loads its content first, giving up after loadTimeoutSeconds.
 */
interface LoadTimeoutCampaign {
    val loadTimeoutSeconds: Int?
}

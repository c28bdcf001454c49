package com.dradario.custompromos.config.entities.data.campaign

/** Given by each campaign entity's class, which the config's "type" selects. */
enum class CampaignTypeEntity {
    EXTERNAL,
    INTERSTITIAL,
    CROSS_PROMO,
    SUBSCRIPTION,
    RATE_REQUEST_CUSTOM,
    RATE_REQUEST_NATIVE,
    CUSTOM,
    NOTIFICATION
}

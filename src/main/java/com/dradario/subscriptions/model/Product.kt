package com.dradario.subscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * A card of the subscription screen as the config describes it. Null texts fall back to the
 * screen's own strings.
 */
class Product(
    @SerializedName("product_id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("special_offer") val specialOffer: String? = null,
    @SerializedName("button_title") val buttonTitle: String? = null,
    /**
     * The card is shown as the trial card.
     */
    @SerializedName("trial") val trial: Boolean = false
)

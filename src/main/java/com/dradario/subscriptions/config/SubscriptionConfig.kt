package com.dradario.subscriptions.config

import app.events.KeyProvider
import com.dradario.subscriptions.model.Product
import com.google.gson.annotations.SerializedName

/**
 * The subscription screen's config, read under "subscriptions". The initial values stand when the
 * config has none: a lifetime card and a trial card, and the close button after 3 seconds.
 */
class SubscriptionConfig : KeyProvider {

    override fun getKey(): String = KEY

    @SerializedName("title")
    var title: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("advantages")
    var advantages: List<String>? = null

    @SerializedName("products")
    var products: List<Product> = listOf(
        Product(id = "guitar.game.lifetime"),
        Product(id = "guitar.game.yearly.3dt", trial = true)
    )

    @SerializedName("close_delay")
    var closeDelay: Long = 3000

    companion object {
        const val KEY = "subscriptions"
    }
}

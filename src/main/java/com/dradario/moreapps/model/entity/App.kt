package com.dradario.moreapps.model.entity

import androidx.annotation.DrawableRes

/**
 * One of the maker's apps, as a more-apps card shows it.
 */
data class App(
    val packageName: String,
    val name: String,
    val description: String,
    @DrawableRes val image: Int
) {
    /** The app's store page. */
    val storeUrl: String
        get() = "https://play.google.com/store/apps/details?id=$packageName"
}

package com.dradario.moreapps.android

/**
 * The cards of the more-apps screen, following the fragment's lifecycle.
 */
interface CardsDisplayer {
    /** Loads the apps when [load] is true (the first resume). */
    fun loadAppsIfNeeded(load: Boolean)

    fun onStart()

    fun onStop()
}

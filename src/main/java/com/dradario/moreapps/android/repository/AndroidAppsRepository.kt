/*
 * Supplies a fixed list of eleven apps, minus any entry whose package name equals the running
 * application's package. The list's order is the order of the cards, and its size is what
 * PurchaseFlow.resolve reports.
 */
package com.dradario.moreapps.android.repository

import android.app.Application
import com.dradario.guitar.game.player.R
import com.dradario.moreapps.model.entity.App
import com.dradario.moreapps.repository.AppsRepository

/**
 * The maker's apps, held here as a plain list; the running app itself is left out.
 */
class AndroidAppsRepository(private val application: Application) : AppsRepository {

    /**
     * The filter runs on every call and builds a new list. If the running package is not among the
     * entries, all eleven come back. If it matches one entry, ten come back, with that entry left
     * out and the others in order.
     */
    override fun getApps(): List<App> = APPS.filter { it.packageName != application.packageName }

    private companion object {
        /**
         * Each package name serves both as the filter key and as the id in the App's store URL, so
         * an entry must use its exact store package. Every entry uses the same card image.
         */
        val APPS = listOf(
            App("com.dradario.guitar", "Real Guitar", "Play the guitar on your phone", R.drawable.more_apps_card_image),
            App("com.dradario.guitar.game.player", "Guitar Play", "Play songs on the guitar", R.drawable.more_apps_card_image),
            App("com.dradario.realdrum2free", "WeDrum", "A drum kit to play", R.drawable.more_apps_card_image),
            App("com.dradario.guitar.tuner", "Tuner", "Tune your instrument", R.drawable.more_apps_card_image),
            App("com.dradario.metronomefree", "Metronome", "Keep the beat", R.drawable.more_apps_card_image),
            App("com.dradario.ukulelefree", "Ukulele", "Play the ukulele", R.drawable.more_apps_card_image),
            App("com.dradario.realpianofree", "Piano", "Play the piano", R.drawable.more_apps_card_image),
            App("com.dradario.piano.games.music.keyboard", "Piano Crush", "Piano games", R.drawable.more_apps_card_image),
            App("com.dradario.xylophonefree", "Xylophone", "Play the xylophone", R.drawable.more_apps_card_image),
            App("com.dradario.drum.pads.machine", "Beat Maker Go", "Make beats with drum pads", R.drawable.more_apps_card_image),
            App("com.dradario.relax", "Music Zen", "Relaxing music", R.drawable.more_apps_card_image)
        )
    }
}

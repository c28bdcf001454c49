package com.dradario.guitar.promo

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.ScreenNavigator
import app.screens.Screen2
import com.dradario.guitar.askagain.AskAgainDialog
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import com.dradario.guitar.songlist2.SongListFragment
import com.dradario.guitar.ui.specialoffer.SpecialOfferFragment
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import lib.common.promo.config.PromoConfigHelper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import server.config.ConfigServer

/**
 * The promo flow as the program joins it: with the special offer's campaign in the local config,
 * a screen transition in the launcher reaches the flow, which opens the special offer with its
 * price; closing it goes back to the song book.
 */
@RunWith(RobolectricTestRunner::class)
class PromoFlowTest {
    companion object {
        /** The special offer's flow step on the first screen pushed. */
        private const val FIRST_PUSH_OFFER = """{"campaigns": [{"type": "custom", "id": "offer", "name": "Offer", "slug": "offer",
            "placements": [{"id": "first_push"}], "segments": [], "limits": [], "custom_type": "special_offer_promo"}],
            "ad-placements": [{"id": "first_push", "name": "First push", "slug": "first_push", "type": "fixed_set",
            "event_name": "onPushScreen", "event_numbers": [1]}], "promo-templates": [], "segments": [], "limits": []}"""

        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            val server = AppHost.shared.configServer
            server.putConfig(ConfigServer.APPLICATION_ID, AppHost.startConfig(FIRST_PUSH_OFFER))
            // Other tests point the config url elsewhere and clear it.
            System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID))
        }

        @AfterClass
        @JvmStatic
        fun restoreConfig() {
            AppHost.shared.configServer.putConfig(ConfigServer.APPLICATION_ID, AppHost.defaultConfig())
        }
    }

    private var launcher: ActivityController<Activity>? = null

    @After
    fun tearDown() {
        launcher?.pause()?.stop()?.destroy()
    }

    private fun shownScreen(): Fragment? =
        (launcher!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun aScreenTransitionReachesTheFlowAndOpensTheSpecialOffer() {
        AppHost.setUpProviders()
        val app = RuntimeEnvironment.getApplication() as KodeinAware
        // A returning player who has seen the tutorial: the launcher goes to the song book.
        AppHost.returningPlayer()
        launcher = AppHost.startLauncher()
        AppHost.runUntil(what = "the song book") { shownScreen() is SongListFragment }

        // The campaign's placement: the first screen pushed once the song book has shown.
        val activity: Activity = launcher!!.get()
        app.kodein.with(activity).instance<ScreenNavigator>().showScreen(Screen2.FREE_PLAY, null)
        AppHost.runUntil(what = "the special offer") { shownScreen() is SpecialOfferFragment }
        val offer = shownScreen()!!
        AppHost.runUntil(what = "the price") {
            offer.requireView().findViewById<TextView>(R.id.tv_description).text.contains("$29.99")
        }

        offer.requireView().findViewById<View>(R.id.iv_close).performClick()
        AppHost.runUntil(what = "the ask-again dialog") { offer.childFragmentManager.fragments.any { it is AskAgainDialog } }
        offer.childFragmentManager.fragments.filterIsInstance<AskAgainDialog>().single().requireView().findViewById<View>(R.id.btn_no).performClick()
        AppHost.runUntil(what = "the song book again") { shownScreen() is SongListFragment }
    }
}

package com.dradario.guitar.ui.main

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The launcher, started as Android starts it: after the splash, a first run goes to the onboarding
 * (this version is new, there is no premium, the remote onboarding feature is on); a player who
 * has been through it and has seen the game tutorial goes to the song book, where the side menu
 * leads on to the other screens.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityRoutingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    private var launcher: ActivityController<Activity>? = null

    @Before
    fun setUp() {
        AppHost.setUpProviders()
    }

    @After
    fun tearDown() {
        launcher?.pause()?.stop()?.destroy()
    }

    private fun shownScreen(): Fragment? =
        (launcher!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun routedScreen(): String {
        AppHost.runUntil(what = "the first screen after the splash") {
            shownScreen().let { it != null && it.javaClass.simpleName != "SplashFragment" }
        }
        return shownScreen()!!.javaClass.simpleName
    }

    @Test
    fun aFirstRunGoesToTheOnboarding() {
        launcher = AppHost.startLauncher()
        assertEquals("OnboardingFragment", routedScreen())
    }

    @Test
    fun aReturningPlayerWhoSawTheTutorialGoesToTheSongBook() {
        AppHost.returningPlayer()
        launcher = AppHost.startLauncher()
        assertEquals("SongListFragment", routedScreen())
    }

    @Test
    fun theSideMenuOpensFreePlay() {
        AppHost.returningPlayer()
        launcher = AppHost.startLauncher()
        routedScreen()
        launcher!!.get().findViewById<View>(R.id.sidebar_free_play).performClick()
        AppHost.runUntil(what = "free play") { shownScreen()?.javaClass?.simpleName == "ChooseModeFragment" }
    }
}

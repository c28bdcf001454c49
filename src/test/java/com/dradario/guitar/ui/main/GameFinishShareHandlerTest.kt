/*
 * A Robolectric test starts the launcher and takes the game's components from the application's
 * Kodein container for that activity. It sets the level and then checks that Android was asked to
 * start a chooser whose share intent carries the level text.
 */
package com.dradario.guitar.ui.main

import android.app.Activity
import android.content.Intent
import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.host.AppHost
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game's share (its finish screen's share button) goes to the activity's game services. */
@RunWith(RobolectricTestRunner::class)
class GameFinishShareHandlerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    @Test
    fun theShareChooserCarriesTheLevel() {
        AppHost.setUpProviders()
        val launcher = AppHost.startLauncher()
        val app = RuntimeEnvironment.getApplication()
        // The activity is passed as the factory argument, so the components belong to this
        // launcher and its game services.
        val game = (app as KodeinAware).kodein.with(launcher.get() as Activity).instance<GuitarComponents>()
        game.preferences.setLevel(7)

        // The test relies on setLevel(7) above having started the chooser, which is the next
        // activity the shadow application records.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assertion message, so a failure shows the whole share text.
        assertTrue(text, text.startsWith("I reached level 7 in Guitar! https://"))
        // The launcher is run down to destroy, so it does not outlive the test.
        launcher.pause().stop().destroy()
    }
}

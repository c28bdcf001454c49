/*
 * Each test starts the app as a returning player, waits until a resumed SongListFragment is
 * showing, presses back and waits for a new dialog, then acts on that exit dialog. The dialog that
 * was latest before back, possibly null, is remembered, so the wait ends only when a different
 * dialog takes its place. Tapping yes finishes the activity, no leaves it running, and the banner
 * image starts a VIEW intent for a store page with a referrer and also finishes the activity.
 * tearDown takes the launcher through pause, stop and destroy.
 */
package com.dradario.exitdialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dradario.guitar.host.AppHost
import com.dradario.guitar.songlist2.SongListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Back on the song book, where a returning player starts, asks whether to quit. */
@RunWith(RobolectricTestRunner::class)
class ExitDialogsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    private lateinit var launcher: ActivityController<Activity>
    private lateinit var dialog: AlertDialog
    /**
     * A getter, so each read returns the controller's current activity.
     */
    private val activity: Activity get() = launcher.get()

    @Before
    fun backOnTheSongBook() {
        // A returning player who has seen the game tutorial starts on the song book.
        AppHost.returningPlayer()
        AppHost.setUpProviders()
        launcher = AppHost.startLauncher()
        AppHost.runUntil(what = "the song book") {
            (activity as FragmentActivity).supportFragmentManager.fragments.any { it is SongListFragment && it.isResumed }
        }
        // Remembered before back is pressed; the wait below compares by identity, so it ends only
        // once a different dialog is the latest.
        val consent = ShadowDialog.getLatestDialog()
        activity.onBackPressed()
        AppHost.runUntil(what = "the exit dialog") { ShadowDialog.getLatestDialog() !== consent }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
    }

    @After
    fun tearDown() {
        launcher.pause().stop().destroy()
    }

    private fun tap(button: Int) {
        dialog.getButton(button).performClick()
        // Runs the app for 100 ms so the work the click posted is done before the assertion.
        AppHost.runFor(100)
    }

    @Test
    fun yesFinishesTheActivity() {
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noStays() {
        tap(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theBannerOpensItsAppsStorePage() {
        // The !! throws when the dialog has no exitDialogImageView, failing the test there.
        dialog.findViewById<View>(R.id.exitDialogImageView)!!.performClick()
        AppHost.runFor(100)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dradario.guitar" +
            "&referrer=utm_source%3Dguitarplay_popups", opened.dataString)
        // The banner tap finishes the activity as well as opening the page.
        assertTrue(activity.isFinishing)
    }
}

/*
 * Drives the song book through the launcher in Robolectric, reading each row back as a string so
 * one list states both order and locks. setUp starts a returning player, waits until the catalog's
 * songs are stored and starts the launcher, which counts as ready once five rows show. restart
 * tears the launcher down and starts it again, so tests can check what persists. Tests cover a
 * level-locked tap and playing a free song, unlocking an ads-locked song with the network off and
 * then on, and premium reached through a purchase or through an unlock link; tearDown puts the
 * store's purchase result back to failing.
 */
package com.dradario.guitar.songlist2

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing.GameSettings
import app.songs.SongRepository
import app.store.GooglePlayStore
import com.dradario.guitar.finishscreen.FinishScreenFragment
import com.dradario.guitar.domain.inapps.InAppBillingHandler
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The song book of a returning player, started from the launcher with the songs of the local
 * catalog server (AppHost's samples: a free song, one locked by ads, one locked by level) stored,
 * on a screen tall enough for all their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SongBookTest {
    /**
     * Expected row strings as text() builds them: a song's title or a level's caption, plus a
     * marker for each visible lock.
     */
    companion object {
        const val FREE = "Studio Band – Open Strings"
        const val ADS = "Studio Band – Low E Walk"
        const val LEVEL = "Studio Band – High Steps (locked)"
        const val LEVEL0 = "LEVEL 0"
        const val LEVEL2 = "LEVEL 2 (locked)"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private var launcher: ActivityController<Activity>? = null

    @Before
    fun setUp() {
        AppHost.setUpProviders()
        AppHost.returningPlayer()
        // the catalog's songs are stored, as a returning player's are
        (app as KodeinAware).kodein.instance<SongRepository>().observeStatus().filter { it }.timeout(20, TimeUnit.SECONDS).blockingFirst()
        start()
    }

    @After
    fun tearDown() {
        // Resets the store's purchase result so a later test doesn't start with purchases
        // succeeding.
        GooglePlayStore.setPurchaseSucceeds(false)
        launcher?.pause()?.stop()?.destroy()
    }

    private fun start(link: Uri? = null) {
        launcher = AppHost.startLauncher(link)
        // Five rows: two level captions and the three songs.
        AppHost.runUntil(what = "the song book") { songs().size == 5 }
    }

    private fun restart() {
        launcher!!.pause().stop().destroy()
        start()
    }

    private fun shownScreen() = (launcher!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun songs(): List<View> {
        // Empty while the song list isn't the shown screen or has no view yet, so runUntil keeps
        // polling.
        val list = (shownScreen() as? SongListFragment)?.view?.findViewById<RecyclerView>(R.id.rv_songs) ?: return emptyList()
        // Only rows the RecyclerView has laid out count, which is why the class asks for a
        // 1000dp-tall screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Each row's text, marked where a lock shows: a level's caption, or a song's title and ads lock or level lock. */
    private fun View.text(): String {
        // A lock counts only when its view is VISIBLE; INVISIBLE and GONE both give no marker.
        fun mark(id: Int, text: String) = if (findViewById<View>(id).visibility == View.VISIBLE) text else ""
        val caption = findViewById<TextView>(R.id.tv_level_caption)
        // A row with a caption view is a level row, e.g. LEVEL2 is "LEVEL 2" plus " (locked)" for
        // its visible left lock.
        if (caption != null) return caption.text.toString() + mark(R.id.iv_lock_left, " (locked)")
        // A song row, e.g. ADS is its title plus " (watch an ad)" while the ads lock shows.
        return findViewById<TextView>(R.id.tv_title).text.toString() + mark(R.id.iv_ads_locked, " (watch an ad)") + mark(R.id.locked_foreground, " (locked)")
    }

    private fun rows() = songs().map { it.text() }

    private fun tapAndWait(row: String) {
        // first throws if no row has that text, failing the test at once.
        songs().first { it.text() == row }.performClick()
        AppHost.runFor(300)
    }

    /**
     * Counts the interstitial impressions logged so far under the analytics tag.
     */
    private fun interstitials() = ShadowLog.getLogsForTag("Analyst").count { it.msg.startsWith("ad_impression") && "INTERSTITIAL" in it.msg }

    @Test
    fun theStoredSongsShowWithTheirLocksAndAFreeSongPlaysOnceItsPackIsUnpacked() {
        assertEquals(listOf(LEVEL0, FREE, "$ADS (watch an ad)", LEVEL2, LEVEL), rows())
        tapAndWait(LEVEL)
        assertEquals("High Steps is locked", ShadowToast.getTextOfLatestToast())

        tapAndWait(FREE)
        AppHost.runUntil(what = "the game") { shownScreen() is FinishScreenFragment }
        // Tapping the free song unpacks its pack under the app's external files, in .tracks/1.
        val pack = File(app.getExternalFilesDir(null), ".tracks/1")
        assertTrue(File(pack, "game.mid").isFile && File(pack, "background.wav").isFile)
    }

    @Test
    fun anAdsLockedSongPlaysAfterItsRewardedAdAndStaysUnlockedAfterARestart() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network the ads-locked song only shows the check-internet toast and the
        // song list stays; the saved network info is put back before the second tap.
        connectivity.setActiveNetworkInfo(null)
        tapAndWait("$ADS (watch an ad)")
        assertEquals(app.getString(R.string.guitar_check_internet), ShadowToast.getTextOfLatestToast())
        assertTrue(shownScreen() is SongListFragment)

        connectivity.setActiveNetworkInfo(network)
        tapAndWait("$ADS (watch an ad)")
        AppHost.runUntil(what = "the game") { shownScreen() is FinishScreenFragment }
        // After a restart the ads lock no longer shows, so the unlock was stored.
        restart()
        assertEquals(listOf(LEVEL0, FREE, ADS, LEVEL2, LEVEL), rows())
    }

    @Test
    fun premiumHidesTheAdLocksAndShowsNoInterstitial() {
        // Interstitials have already shown before the purchase, so an unchanged count later means
        // none followed it.
        assertTrue(interstitials() > 0)
        GooglePlayStore.setPurchaseSucceeds(true)
        (app as KodeinAware).kodein.instance<InAppBillingHandler>().let { it as InAppPurchaseManager }
            .requestPurchase("guitar.game.yearly.3dt", "test", { }, { throw it })
        AppHost.runFor(300)
        // Counted after the purchase settles, so only interstitials after the restart could change
        // it.
        val shown = interstitials()

        restart()
        assertEquals(listOf(LEVEL0, FREE, ADS, LEVEL2, LEVEL), rows())
        assertEquals(shown, interstitials())
    }

    @Test
    fun theProLinksPremiumHidesTheAdLocksAndLastsAcrossARestart() {
        // Stops the launcher setUp started so it can start again with the unlock link.
        launcher!!.pause().stop().destroy()
        start(Uri.parse("https://studio.example/unlockpro?duration=3600"))
        AppHost.runFor(300)
        assertEquals(listOf(LEVEL0, FREE, ADS, LEVEL2, LEVEL), rows())

        restart()
        AppHost.runFor(300)
        assertEquals(listOf(LEVEL0, FREE, ADS, LEVEL2, LEVEL), rows())
        // Premium is still set after the restart, not only shown by the hidden locks.
        assertTrue((app as KodeinAware).kodein.instance<GameSettings>().isPremium)
    }
}

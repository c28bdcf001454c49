package com.dradario.id.android

import android.net.Uri
import com.dradario.guitar.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The device id that the program makes on its first start, as the maker's other apps read it from
 * the manifest's id provider.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The id that the manifest's provider answers with, or null. */
    private fun queryId(): String? =
        app.contentResolver.query(Uri.parse("content://com.dradario.id.provider.${app.packageName}"), null, null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("g_uuid")) else null }

    /**
     * A new process (holding nothing of the tests before), its providers, then its launcher, until
     * the promo library has read the player's id for the n'th time.
     */
    private fun start(n: Int) {
        for (name in listOf("application", "cachedId", "localStorage", "idFactory", "remoteStorages")) {
            DeviceIdentity::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppHost.setUpProviders()
        val launcher = AppHost.startLauncher()
        AppHost.runUntil(what = "the player's id") { ShadowLog.getLogsForTag("PromoConfigHelper").count { it.msg.startsWith("Player id") } == n }
        launcher.pause().stop().destroy()
    }

    @Test
    fun theProgramMakesTheDeviceIdOnItsFirstStartAndKeepsItAfterARestart() {
        start(1)
        val id = queryId()
        assertNotNull(id)

        start(2)
        assertEquals(id, queryId())
    }
}

package com.dradario.guitar

import android.app.Activity
import android.os.Looper
import app.session.SessionManager
import com.dradario.guitar.host.AppHost
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The manifest's application, started as Android starts it: its session tracking counts a session
 * at the first activity, keeps it over a short stay in the background, and starts a new one after
 * the player exits.
 */
@RunWith(RobolectricTestRunner::class)
class GuitarApplicationTest {

    private val sessions: SessionManager
        get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.instance()

    private val sessionNumber: Int
        get() = sessions.sessionNumberStore.sessionNumber

    private fun background() {
        // BACKGROUND is reported once no activity has started for 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    @Test
    fun theManifestsApplicationStartsAndCountsSessions() {
        assertEquals("com.dradario.guitar.GuitarApplication", RuntimeEnvironment.getApplication().javaClass.name)
        assertEquals(0, sessionNumber)

        val first = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        assertEquals(1, sessionNumber)

        // A return within the ten minutes keeps the session.
        first.pause().stop()
        background()
        // restart() starts the activity again too.
        first.restart().resume()
        assertEquals(1, sessionNumber)

        // The player exits: the next start is a new session.
        first.get().finish()
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        assertEquals(2, sessionNumber)
        second.pause().stop().destroy()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }
}

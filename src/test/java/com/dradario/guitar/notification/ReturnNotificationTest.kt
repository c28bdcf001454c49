/*
 * Drives the launcher under Robolectric until the onboarding fragment is on screen, then stops it
 * and checks that one alarm was set exactly 24 hours after the stop. Firing that alarm's pending
 * intent posts a single notification titled "Your guitar is waiting". Starting the launcher again
 * must clear both the alarm and the notification. AppHost is read once per class before the test,
 * so its shared setup exists first.
 */
package com.dradario.guitar.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The return notification of the shipped config: a first-run player who leaves the app on the
 * onboarding gets it a day later; coming back before then takes it back.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnNotificationTest {
    companion object {
        /**
         * Reading AppHost.shared before any test forces its initialization once for the whole
         * class.
         */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.shared
        }
    }

    @Test
    fun leavingTheOnboardingSetsTheNotificationForTheNextDay() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppHost.setUpProviders()
        val launcher = AppHost.startLauncher()
        AppHost.runUntil(what = "the onboarding") {
            (launcher.get() as FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.fragment_container)?.javaClass?.simpleName == "OnboardingFragment"
        }
        AppHost.runFor(500)

        // The expected trigger time is the elapsed-realtime clock read just before the stop, plus
        // 24 hours. For example, left = 1000 gives 86,401,000.
        val left = SystemClock.elapsedRealtime()
        launcher.pause().stop()
        // nextScheduledAlarm is null when nothing is scheduled, so the !! fails the test if
        // stopping set no alarm.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(left + TimeUnit.HOURS.toMillis(24), alarm.triggerAtTime)
        // Sending the alarm's PendingIntent and idling the main looper lets the posted
        // notification appear before it is counted; single() requires exactly one.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your guitar is waiting", shadowOf(notifications.allNotifications.single()).contentTitle)

        // Returning to the app must cancel the pending alarm and remove the posted notification.
        launcher.start()
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(0, notifications.allNotifications.size)
    }
}

package com.dradario.guitar.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.dradario.onboarding.notification.activitycallbacks.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The return notification: scheduled when the activity is left, posted by the alarm, taken back on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun leavingTheActivitySchedulesTheNotificationAndComingBackCancelsIt() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        NotificationSetup(controller.get(), NotificationParams(true, "Come back", "Your guitar misses you"))

        controller.pause().stop()
        val alarm = alarms.nextScheduledAlarm!!
        alarm.operation!!.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val posted = notifications.allNotifications.single()
        assertEquals("Come back", shadowOf(posted).contentTitle)
        assertEquals("Your guitar misses you", shadowOf(posted).contentText)

        controller.start()
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aDismissedNotificationIsNotScheduled() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        NotificationSetup(controller.get(), NotificationParams(true, "Come back", "Your guitar misses you")).notifications.markDismissed()

        controller.pause().stop()

        assertNull(alarms.nextScheduledAlarm)
    }
}

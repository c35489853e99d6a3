/*
 * Checks that RemoteNotificationService, started with a messaging intent whose extras imitate a
 * push payload, posts exactly one notification. That notification must carry the title with its
 * quotes stripped, the body, the remote message channel, and a tap target of the launcher
 * activity.
 */
package com.gartavio.womancalendar.reminder.remote

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteNotificationServiceTest {

    @Test
    fun aPushedMessageIsShownAsANotificationThatOpensTheLauncher() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("type", "\"promo\"")
            .putExtra("title", "\"Spring sale\"")
            .putExtra("body", "Two months free")
            .putExtra("url", "app://offer")
            .putExtra("analytics", "{\"campaign\":\"spring\"}")
        // The app's service is injected through the app's injector map when it is created.
        Robolectric.buildService(RemoteNotificationService::class.java, push).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // allNotifications lists every notification the shadow manager has recorded as posted.
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Spring sale", shown[0].extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Two months free", shown[0].extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("remote_msg_channel", shown[0].channelId)
        // savedIntent is the intent the PendingIntent was created with, so its component shows
        // which activity a tap opens.
        val opens = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals("com.gartavio.womancalendar.launcher.ui.LauncherActivity", opens.component?.className)
    }
}

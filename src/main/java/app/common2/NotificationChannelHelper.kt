/*
 * Creates high-importance notification channels with lights and vibration, and posts notifications
 * through the system NotificationManager. A post is dropped silently when the user has disabled
 * notifications for the app. On API 26 and above, a channel must exist before a notification is
 * posted to it.
 */
package app.common2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

class NotificationChannelHelper(context: Context) {
    private val notificationManager: NotificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun notificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    fun createChannel(channelId: String, channelName: String) {
        val importance = NotificationManager.IMPORTANCE_HIGH

        val notificationChannel =
            NotificationChannel(channelId, channelName, importance)
        notificationChannel.canShowBadge()
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)

        // Create notification channel
        notificationManager.createNotificationChannel(notificationChannel);
    }

    fun postNotification(notificationId: Int, builder: NotificationCompat.Builder) {
        // When notifications are disabled, nothing is posted and no error is raised.
        if (notificationsEnabled()) {
            notificationManager.notify(notificationId, builder.build())
        }
    }
}

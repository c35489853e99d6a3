/*
 * Receives Firebase data messages, turns each readable one into a system notification, and reports
 * that it was sent. onMessageReceived passes the message to RemoteNotificationParser and drops it
 * when that returns null. Otherwise it posts a notification whose tap opens LauncherActivity with
 * the message url and analytics. The same analytics map goes both into the tap intent and into the
 * NotificationSent event.
 */
package com.gartavio.womancalendar.reminder.remote

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import analytics.TrackEventUseCase
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import injection.Injector
import pendingintent.PendingIntentFlags
import javax.inject.Inject
import kotlin.random.Random
import notification2.NotificationSent
import app.common2.NotificationChannelHelper as NotificationService
import storage.SettingsMap

class RemoteNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    //region Firebase
    override fun onCreate() {
        // Fields are injected before super.onCreate so they are ready when Firebase delivers a
        // message.
        Injector.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val notification = RemoteNotificationParser.fromMessage(message) ?: return
        showNotification(notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
    //endregion

    private fun showNotification(notification: RemoteNotification) {
        val channelId = CHANNEL_ID
        notificationService.createChannel(channelId, "Remote notification")

        val builder = buildNotification(notification)
        // A random id means a new message normally posts alongside earlier ones instead of
        // replacing them.
        notificationService.postNotification(Random.nextInt(), builder)

        // The event label depends on the type, while the analytics strings are wrapped in a
        // SettingsMap.
        val analyticsLabel = getAnalyticsLabel(notification.type)

        trackNotification(analyticsLabel, SettingsMap(notification.analytics))
    }

    private fun buildNotification(notification: RemoteNotification): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notification.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setContentText(notification.body)
            .setContentIntent(buildContentIntent(notification))
            .setAutoCancel(true)
            .setChannelId(CHANNEL_ID)
    }

    private fun buildContentIntent(notification: RemoteNotification): PendingIntent {
        val uri = Uri.parse(notification.actionUri)
        val originIntent = Intent(Intent.ACTION_VIEW, uri)
        val broughtBundle = Bundle()
        // Each analytics pair is copied into the bundle as a string extra.
        notification.analytics.forEach { (k, v) -> broughtBundle.putString(k, v) }

        // The launcher intent wraps the ACTION_VIEW intent for the url and always carries
        // ANALYTICS_LABEL, whatever the notification type.
        val intent = LauncherActivity.newIntentWithParams(
            context,
            originIntent,
            ANALYTICS_LABEL,
            broughtBundle
        )
        // NEW_TASK is required to start an activity from outside an activity, and CLEAR_TASK
        // clears the existing task first.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val taskStackBuilder = TaskStackBuilder.create(context.applicationContext)
        taskStackBuilder.addNextIntentWithParentStack(intent)

        // PendingIntent matching ignores extras, so a random request code keeps two notifications
        // from resolving to one shared PendingIntent with the same extras.
        return PendingIntent.getActivity(
            context,
            Random.nextInt(),
            intent,
            PendingIntentFlags.flags()
        )
    }

    //region Helpers
    private fun getAnalyticsLabel(type: RemoteNotificationType?): String {
        // Only TRIAL_CANCELED gets its own label, while PROMO and a null type both fall back to
        // Remote.
        return when (type) {
            RemoteNotificationType.TRIAL_CANCELED -> "Backend Sale Canceled Trial"
            else -> ANALYTICS_LABEL
        }
    }
    //endregion

    //region Analytics
    private fun trackNotification(notificationType: String, analytics: SettingsMap) {
        val event = NotificationSent(notificationType, analytics)
        trackEventUseCase.execute(event, null)
    }
    //endregion

    companion object {
        private const val CHANNEL_ID = "remote_msg_channel"
        private const val ANALYTICS_LABEL = "Remote"
    }
}

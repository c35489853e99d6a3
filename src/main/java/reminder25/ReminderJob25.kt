/*
 * Posts the mammography reminder notification when started: fields come from the app component in
 * init, the channel is created before posting, and the send is tracked with the same type and
 * settings map that go into the launch intent.
 */
package reminder25

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import analytics.TrackEventUseCase
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.di.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import notification2.NotificationSent
import pendingintent.PendingIntentFlags
import storage.SettingsMap
import tracking.fromMap
import java.util.Random
import javax.inject.Inject

/**
 * Reminder type 25, which MammoReminderScheduler sets for the day after the profile's next
 * mammography date: posts one notification that opens the app.
 */
class ReminderJob25(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    init {
        // Must run before start, since every lateinit field below is filled here.
        component.inject(this)
    }

    private fun createNotification(title: String, text: String, settingsMap: SettingsMap): NotificationCompat.Builder {
        val rootIntent = RootActivity.createIntent(context)
        // The root screen intent is wrapped by the launcher intent, which carries the notification
        // type and the settings map as parameters.
        val intent = LauncherActivity.newIntentWithParams(context, rootIntent, NOTIFICATION_TYPE, fromMap(settingsMap))
        // Same id as the posted notification.
        intent.putExtra("reminder_id", MAMMO_REMINDER_ID)
        // A random request code keeps an earlier PendingIntent with an equal intent from being reused.
        val pendingIntent = PendingIntent.getActivity(context, Random().nextInt(), intent, PendingIntentFlags.flags())

        // Auto-cancel dismisses the notification when tapped; the big text style shows the whole
        // text when expanded.
        return NotificationCompat.Builder(context, MAMMO_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setChannelId(MAMMO_CHANNEL_ID)
    }

    override fun start() {
        val settingsMap = SettingsMap()
        // On Android 8 and later a notification needs its channel to exist before it is posted.
        notificationService.createChannel(MAMMO_CHANNEL_ID, "Mammography notification")
        val title = context.getString(R.string.on_boarding_breast_mammography)
        val text = context.getString(R.string.mammography_reminder_text)
        notificationService.postNotification(MAMMO_REMINDER_ID, createNotification(title, text, settingsMap))
        // The empty settings map is the same instance passed into the intent, so the event and the
        // launch carry the same parameters.
        trackEventUseCase.trackWithDefault(NotificationSent(NOTIFICATION_TYPE, settingsMap), null)
    }

    /**
     * One reminder per screening date: MammoReminderScheduler sets the next one.
     */
    override fun stop() {
    }

    companion object {
        private const val MAMMO_CHANNEL_ID = "mammography_channel"
        /**
         * Used both as the posted notification's id and as the reminder_id extra.
         */
        private const val MAMMO_REMINDER_ID = 25
        private const val NOTIFICATION_TYPE = "Mammography"
    }
}

/*
 * Posts the basal temperature reminder notification when started, and tracks that it was shown.
 * start fetches the reminder of the basal temperature type. For a MultiTimeReminder, showReminder
 * creates the channel, posts the notification built by createNotification and sends the analytics
 * event with the same values. Tapping the notification opens LauncherActivity, carrying the
 * add-basal-temperature screen intent, the event name and the analytics bundle. The use cases are
 * fields that the component fills in init; stop runs the reminder update for the same type.
 */
package app.notification.zalvotia

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.MultiTimeReminder
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.UpdateReminderUseCase
import app.util.toBundle
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import cycle.types.AddItemType
import pendingintent.PendingIntentFlags
import java.util.Random
import javax.inject.Inject

class BasalTemperatureNotifier(component: AppComponent) : Startable {

    companion object {
        private const val BASAL_TEMPERATURE_CHANNEL_ID = "basal_temperature_channel"
        private const val BASAL_TEMPERATURE_NOTIFICATION_ID = 16
        /**
         * Used to fetch and to update the reminder, and also put into the launch intent as its
         * reminder_id extra.
         */
        private const val BASAL_TEMPERATURE_REMINDER_TYPE = 16
        private const val KEY_REMINDER_ID = "reminder_id"
        /**
         * Serves both as the event name handed to LauncherActivity and as the name of the
         * analytics event sent when the notification is shown.
         */
        private const val BASAL_TEMPERATURE_TRACKER_EVENT = "Basal Temperature Tracker"
    }

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var updateMultiTimeReminderUseCase: UpdateReminderUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * Read anew on each access; for example, a result of 12 becomes the "Day in app" value "12".
     */
    val daysSinceOnBoarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()

    init {
        component.calendarComponent.inject(this)
    }

    private fun createNotification(text: String?, analyticsValueMap: ValueMap): NotificationCompat.Builder {
        // A reminder with no text of its own gets the default "time to measure" string.
        val notificationText = text
            ?: context.getString(R.string.basal_temperature_time_to_measure)

        val addTimestampIntent = RootActivity.createIntent(
            context,
            AddItemType.BASAL_TEMPERATURE_ADD
        )
        val intent = LauncherActivity.newIntentWithParams(
            context,
            addTimestampIntent,
            BASAL_TEMPERATURE_TRACKER_EVENT,
            analyticsValueMap.toBundle()
        )

        intent.putExtra(KEY_REMINDER_ID, BASAL_TEMPERATURE_REMINDER_TYPE)

        val notificationManagerCompat = TaskStackBuilder.create(context.applicationContext)
        notificationManagerCompat.addNextIntent(intent)
        // A random request code makes a match with an earlier PendingIntent unlikely, so this one
        // carries its own extras.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )

        val builder = NotificationCompat.Builder(
            context, BASAL_TEMPERATURE_CHANNEL_ID
        )

        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentText(notificationText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setChannelId(BASAL_TEMPERATURE_CHANNEL_ID)

        return builder
    }

    private fun showReminder(reminder: MultiTimeReminder) {
        val values = ValueMap()
        values.putValue("Day in app", daysSinceOnBoarding.toString())

        // The channel is created before posting, since the notification is built for this channel
        // id.
        notificationService.createChannel(
            BASAL_TEMPERATURE_CHANNEL_ID,
            "Basal temperature notification"
        )
        notificationService.postNotification(
            BASAL_TEMPERATURE_NOTIFICATION_ID,
            createNotification(reminder.text, values)
        )
        // The same ValueMap went into the launch bundle, so the tracked event and the tap carry
        // the same day count.
        trackReminderEvent(values)
    }

    private fun trackReminderEvent(analyticsValueMap: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent(
                BASAL_TEMPERATURE_TRACKER_EVENT,
                analyticsValueMap
            ), null
        )
    }

    override fun start() {
        // A reminder that is not a MultiTimeReminder fails the cast. That error, like any other,
        // goes to CrashReportingObserver and nothing is posted.
        getReminderUseCase.execute(BASAL_TEMPERATURE_REMINDER_TYPE)
            .cast(MultiTimeReminder::class.java)
            .doOnSuccess { reminder -> this.showReminder(reminder) }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    override fun stop() {
        updateMultiTimeReminderUseCase.runSafe(BASAL_TEMPERATURE_REMINDER_TYPE).subscribe()
    }

}

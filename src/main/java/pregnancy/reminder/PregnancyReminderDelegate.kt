/*
 * Loads the reminder of type 10 when started and, if it arrives, posts a notification for it and
 * tracks an analytics event. The notification's launch intent and the event share one value map,
 * which holds the user's days in the app. Tapping the notification opens the launcher with the
 * event name, that bundle and a route to the add-item screen for LANDADOR. The profile component
 * fills the injected fields in init, before start or stop can run. Stopping runs the reminder
 * update for the same type and subscribes without handlers.
 */
package pregnancy.reminder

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

/**
 * Posts the multi-time reminder of type 10 under notification id 10, and runs the reminder update
 * for type 10 on stop.
 */
class PregnancyReminderDelegate(component: AppComponent) : Startable {

    companion object {
        private const val CHANNEL_ID = "landador_channel"
        /**
         * This has the same number as REMINDER_TYPE but a separate role: it only identifies the
         * posted notification.
         */
        private const val NOTIFICATION_ID = 10
        private const val REMINDER_TYPE = 10
        private const val KEY_REMINDER_ID = "reminder_id"
        private const val TRACKER_EVENT = "Landador Monitor"
    }

    @Inject
    lateinit var daysSinceOnBoardingUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updateReminderUseCase: UpdateReminderUseCase

    @Inject
    lateinit var settingsUseCase: NotificationChannelHelper

    @Inject
    lateinit var reminderByTypeUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var analytics: TrackEventUseCase

    @Inject
    lateinit var application: Application

    /**
     * Computed again on every read. Whatever the use case returns is narrowed with toInt().
     */
    val daysSinceOnBoarding: Int
        get() = daysSinceOnBoardingUseCase.executeNonNull(null, 0).toInt()

    init {
        component.profileComponent.inject(this)
    }

    override fun start() {
        // cast fails the chain for a reminder of any other class. That error, like any error from
        // the lookup, goes to CrashReportingObserver, and no notification is shown.
        reminderByTypeUseCase.execute(REMINDER_TYPE)
            .cast(MultiTimeReminder::class.java)
            .doOnSuccess { reminder -> showReminder(reminder) }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    override fun stop() {
        updateReminderUseCase.runSafe(REMINDER_TYPE).subscribe()
    }

    private fun showReminder(reminder: MultiTimeReminder) {
        val values = ValueMap()
        values.putValue("Day in app", daysSinceOnBoarding.toString())

        // The channel is created right before posting, because on Android 8 and later a
        // notification on a channel that doesn't exist is not shown.
        settingsUseCase.createChannel(CHANNEL_ID, "Landador notification")
        settingsUseCase.postNotification(NOTIFICATION_ID, createNotification(reminder.text, values))
        analytics.executeOrDefault(AnalyticsEvent(TRACKER_EVENT, values), null)
    }

    private fun createNotification(text: String?, values: ValueMap): NotificationCompat.Builder {
        val notificationText = text
            ?: application.getString(R.string.multitime_settings_reminder_landador_notification_default_text)

        val routerIntent = RootActivity.createIntent(application, AddItemType.LANDADOR)
        val intent = LauncherActivity.newIntentWithParams(
            application,
            routerIntent,
            TRACKER_EVENT,
            values.toBundle()
        )
        intent.putExtra(KEY_REMINDER_ID, REMINDER_TYPE)

        TaskStackBuilder.create(application.applicationContext).addNextIntent(intent)
        // A random request code keeps this PendingIntent from matching an earlier one with an
        // equal intent, whose extras could otherwise be reused.
        val pendingIntent = PendingIntent.getActivity(
            application,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )

        return NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(notificationText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId(CHANNEL_ID)
    }
}

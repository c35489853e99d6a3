/*
 * Posts the period-last-day notification when the reminder stored under type 9 can be loaded, and
 * reports that it was shown to analytics. Dependencies are injected during construction, so the
 * lateinit fields are usable by the time start() runs. start() loads the reminder, builds and
 * posts the notification, then tracks the event. One value map with the day-in-app count is shared
 * by the launch intent extras and the analytics event. stop() starts the reschedule use case.
 */
package app.lordaza

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.analytics.AnalyticsEvent
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.torronix.ShortcutAction
import pendingintent.PendingIntentFlags
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import dradario.NoteReminder
import reminder.usecase.ReminderRescheduleUseCase
import java.util.Random
import javax.inject.Inject

class PeriodLastDayNotifier(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var updatePeriodEndDateUseCase: ReminderRescheduleUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    /**
     * Injection happens here, so every lateinit field below is set before any other member is
     * used.
     */
    init {
        component
            .cycleComponent
            .bindDelegate(this)
    }

    /**
     * Read again on each access; showNotification reads it once so the intent and the event carry
     * the same number.
     */
    val daysSinceOnBoardingCompleted: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    /**
     * If the loaded reminder is not a NoteReminder, the cast fails and the error goes to
     * CrashReportingObserver, so no notification is posted.
     */
    override fun start() {
        // Shows the notification when the period last day reminder is loaded
        getReminderUseCase.execute(EVENT_ID_PERIOD_LAST_DAY)
            .cast(NoteReminder::class.java)
            .doOnSuccess(this::showNotification)
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    /**
     * Subscribed with no handlers, so its outcome and any error are not observed here.
     */
    override fun stop() {
        updatePeriodEndDateUseCase
            .runSafe(null)
            .subscribe()
    }

    private fun showNotification(reminder: NoteReminder) {
        val valueMap = ValueMap()
        valueMap.putValue("Day in app", daysSinceOnBoardingCompleted.toString())
        // The channel is created before posting because the builder targets this channel id.
        notificationService.createChannel(NOTIFICATION_CHANNEL_ID_PERIOD, "Period Last Day notification")
        notificationService.postNotification(EVENT_ID_PERIOD_LAST_DAY, buildNotification(reminder, valueMap))
        trackEvent(valueMap)
    }

    private fun buildNotification(reminder: NoteReminder, valueMap: ValueMap): NotificationCompat.Builder {
        // A reminder without its own text falls back to the default string resource.
        val text = reminder.text ?: context.getString(R.string.settings_period_end_notification_text)
        val rootIntent = RootActivity.createIntent(context, ShortcutAction.SHOW_CALENDAR)
        val intent =
            LauncherActivity.newIntentWithParams(context, rootIntent, "Period Last Day Notification", valueMap.toBundle())
        intent.putExtra(EXTRA_KEY_REMINDER_ID, EVENT_ID_PERIOD_LAST_DAY)

        TaskStackBuilder.create(context.applicationContext).addNextIntent(intent)

        // A random request code makes each PendingIntent distinct, so an older pending intent with
        // equal intent data does not have its extras reused for this one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_PERIOD)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId(NOTIFICATION_CHANNEL_ID_PERIOD)
    }

    private fun trackEvent(valueMap: ValueMap) {
        trackEventUseCase.executeOrDefault(AnalyticsEvent(EVENT_NAME_PERIOD_LAST_DAY, valueMap), null)
    }

    companion object {
        /**
         * The value 9 is used as the reminder type to load, the id passed to postNotification and
         * the reminder_id extra.
         */
        private const val EVENT_ID_PERIOD_LAST_DAY = 9
        private const val NOTIFICATION_CHANNEL_ID_PERIOD = "period_last_day_channel"
        private const val EVENT_NAME_PERIOD_LAST_DAY = "Period Last Day Notification"
        private const val EXTRA_KEY_REMINDER_ID = "reminder_id"
    }
}

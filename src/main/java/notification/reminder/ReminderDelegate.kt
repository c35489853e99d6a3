/*
 * Starts and stops the period reminder notification. On start it fetches the period reminder
 * schedule, creates the period channel and posts a notification that opens the calendar through
 * the launcher. It also tracks an analytics event with the same parameters. On stop it runs the
 * period date update. The tracking component fills the dependencies in init, before either method
 * runs.
 */
package notification.reminder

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
import app.metaparams.ReminderSchedule
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.torronix.ShortcutAction
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import pendingintent.PendingIntentFlags
import reminder.usecase.UpdatePeriodDateUseCase
import java.util.Random
import javax.inject.Inject

/**
 * Posts the period reminder (type 0) under notification id 0, and moves it to the next cycle on
 * stop.
 */
class ReminderDelegate(component: AppComponent) : Startable {

    @Inject
    lateinit var daysSinceOnBoardingUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updatePeriodDateUseCase: UpdatePeriodDateUseCase

    @Inject
    lateinit var settingsUseCase: NotificationChannelHelper

    @Inject
    lateinit var reminderByTypeUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var analytics: TrackEventUseCase

    @Inject
    lateinit var dayUseCase: GetUserUseCase

    @Inject
    lateinit var application: Application

    init {
        // Injection must happen here, because every lateinit field is read later by start, stop
        // and the notification code.
        component.trackingComponent.inject(this)
    }

    val daysSinceOnBoarding: Int
        get() = daysSinceOnBoardingUseCase.executeNonNull(null, 0)

    override fun start() {
        // cast turns the fetched reminder into a ReminderSchedule; only a successful result posts
        // a notification, and errors go to CrashReportingObserver.
        reminderByTypeUseCase.execute(REMINDER_TYPE_PERIOD)
            .cast(ReminderSchedule::class.java)
            .doOnSuccess(this::showNotification)
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    override fun stop() {
        // Run with a null parameter; its result is not used.
        updatePeriodDateUseCase
            .runSafe(null)
            .subscribe()
    }

    private fun showNotification(reminder: ReminderSchedule) {
        // One map serves both the analytics event and the notification's launch extras, so a tap
        // carries the same "Day in app" value that was tracked.
        val valueMap = ValueMap()
        valueMap.putValue("Day in app", daysSinceOnBoarding.toString())
        // The channel is created before posting, because newer Android versions show a
        // notification only on an existing channel.
        settingsUseCase.createChannel(CHANNEL_ID_PERIOD, "Period notification")
        settingsUseCase.postNotification(REMINDER_TYPE_PERIOD, buildNotification(reminder.text, valueMap))
        analytics.executeOrDefault(AnalyticsEvent(EVENT_NAME_PERIOD, valueMap), null)
    }

    private fun buildNotification(reminderText: String?, valueMap: ValueMap): NotificationCompat.Builder {
        // A null reminder text falls back to the default period reminder string.
        val text = reminderText ?: application.getString(R.string.settings_period_reminder_notification_default_text)
        val rootIntent = RootActivity.createIntent(application, ShortcutAction.SHOW_CALENDAR)
        val intent =
            LauncherActivity.newIntentWithParams(application, rootIntent, EVENT_NAME_PERIOD, valueMap.toBundle())
        intent.putExtra(EXTRA_KEY_REMINDER_ID, REMINDER_TYPE_PERIOD)
        TaskStackBuilder.create(application.applicationContext).addNextIntent(intent)
        // A random request code gives each posted reminder its own PendingIntent instead of
        // matching an earlier one with an equal intent.
        val pendingIntent = PendingIntent.getActivity(
            application,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )
        return NotificationCompat.Builder(application, CHANNEL_ID_PERIOD)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId(CHANNEL_ID_PERIOD)
    }

    companion object {
        private const val REMINDER_TYPE_PERIOD = 0
        private const val CHANNEL_ID_PERIOD = "period_channel"
        private const val EVENT_NAME_PERIOD = "Period Notification"
        private const val EXTRA_KEY_REMINDER_ID = "reminder_id"
    }
}

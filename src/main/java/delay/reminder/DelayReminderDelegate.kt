/*
 * Posts the delay-period reminder. start first refreshes the predicted cycles, then looks up
 * today's day of cycle. It goes on only when that day's dayType is 4: it then fetches reminder 5,
 * casts it to ReminderParam and shows it. Showing it means a notification on "delay_channel" plus
 * a "Delay Period Notification" analytics event. stop runs updateDelayDateUseCase once. All
 * dependencies are field-injected in init, so they exist before start or stop can read them.
 */
package delay.reminder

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
import app.metaparams.ReminderParam
import app.torronix.ShortcutAction
import pendingintent.PendingIntentFlags
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.delay.UpdateDelayDateUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.UpdatePredictedCyclesUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import java.util.Random
import javax.inject.Inject

/**
 * Reminder type 5 serves as the reminder lookup key, the notification id and the "reminder_id"
 * intent extra, so all three must stay in step.
 */
class DelayReminderDelegate(component: AppComponent) : Startable {

    companion object {}

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updatePredictedCyclesUseCase: UpdatePredictedCyclesUseCase

    @Inject
    lateinit var updateDelayDateUseCase: UpdateDelayDateUseCase

    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    init {
        // Fills every lateinit field below; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        component.reminderComponent.inject(this)
    }

    override fun start() {
        // andThen subscribes to the day lookup only after the prediction update completes, so the
        // lookup works on the refreshed predicted cycles.
        updatePredictedCyclesUseCase.runSafe(null)
            .andThen(
                rxMaybe {
                    // LocalDate.now() is read when the Maybe is subscribed, not when start is
                    // called.
                    val today = LocalDate.now()
                    // rxMaybe turns a null result here, including the null default, into an empty
                    // Maybe, which ends the chain without a notification.
                    findDayOfCycleUseCase.executeOrDefault(
                        FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(
                            date = today
                        ),
                        null
                    )
                }
            )
            // show only on a delay day
            .filter { it.dayType == 4 }
            .flatMap {
                // A different runtime type here makes the following cast fail the chain with
                // ClassCastException, which CrashReportingObserver receives.
                getReminderUseCase.runSafe(5)
            }
            .cast(ReminderParam::class.java)
            .map {
                // The map is used only for its side effect; the reminder is passed through so
                // ignoreElement can complete.
                showReminder(it)
                it
            }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    /**
     * Fire-and-forget: the subscription is not kept, and errors go to RxJava's default handler.
     */
    override fun stop() {
        updateDelayDateUseCase.runSafe(null)
            .subscribe()
    }

    private fun showReminder(reminder: ReminderParam) {
        // The same map feeds both the launcher intent's extras bundle and the analytics event, so
        // both carry the same "Day in app" value.
        val reminderParams = ValueMap()
        reminderParams.putValue("Day in app", dayInApp.toString())
        // The channel is created before posting, and its id must match the one given to the
        // builder in createNotification.
        notificationService.createChannel("delay_channel", "Delay notification")
        notificationService.postNotification(
            5,
            createNotification(reminder, reminderParams)
        )
        trackEvent(reminderParams)
    }

    private fun createNotification(
        reminder: ReminderParam,
        reminderParams: ValueMap
    ): NotificationCompat.Builder {
        // A null reminder text falls back to the default delay-reminder string resource.
        val text = reminder.text ?: context.getString(R.string.settings_delay_reminder_notification_text)

        // The route to the calendar is wrapped inside the launcher intent, so a tap goes through
        // LauncherActivity with the screen name and params bundle.
        val routerIntent = RootActivity.createIntent(context, ShortcutAction.SHOW_CALENDAR)

        val launcherIntent = LauncherActivity.newIntentWithParams(
            context, routerIntent, "Delay Period Notification",
            reminderParams.toBundle()
        )
        launcherIntent.putExtra("reminder_id", 5)

        // Data for notification
        val stackBuilder = TaskStackBuilder.create(context.applicationContext).apply {
            addNextIntent(launcherIntent)
        }

        // Pending intent for notification
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            launcherIntent,
            PendingIntentFlags.flags()
        )

        // Create notification
        return NotificationCompat.Builder(
            context,
            "delay_channel"
        ).setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentText(text)
            .setAutoCancel(true)
            .setChannelId("delay_channel")
    }

    /**
     * The result of the tracking call is ignored; null is only the default value.
     */
    private fun trackEvent(reminderParams: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent(
                "Delay Period Notification",
                reminderParams
            ),
            null
        )
    }

    /**
     * Read anew on every access through the use case, with null as the parameter and 0 as the
     * second argument.
     */
    val dayInApp: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
}

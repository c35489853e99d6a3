/*
 * Posts the delayed-period notification when today's cycle day, found after the predicted cycles
 * are refreshed, has type 4, and records a delay date on hide. All dependencies are field-injected
 * in the constructor, so they are ready once the object exists. show() runs the Rx chain.
 * showReminder then creates the channel, posts the notification and tracks it. One SettingsMap is
 * shared by the launcher intent's extras and the NotificationSent event, so both carry the same
 * "Day in app" value.
 */
package reminder.delay

import di.ReminderComponent
import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import analytics.TrackEventUseCase
import app.torronix.ShortcutAction as CycleAction
import app.onboarding4.GetDaysSinceProfileDateAction
import app.cycle4.FindDayOfCycleUseCase
import app.cycle.interactor.UpdatePredictedCyclesUseCase
import prefs.ReminderPref
import app.ui.IntentExtras
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import pendingintent.PendingIntentFlags
import app.common2.NotificationChannelHelper as NotificationService
import notification.ReminderDelegate
import notification.ReminderSubscriber
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxSingle
import delay.UpdateDelayDateUseCase
import notification2.NotificationSent
import org.threeten.bp.LocalDate
import reminder.GetReminderUseCase
import storage.SettingsMap
import java.util.Random

class DelayReminderDelegate(component: ReminderComponent) : ReminderDelegate {

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction

    @Inject
    lateinit var updatePredictedCyclesUseCase: UpdatePredictedCyclesUseCase

    @Inject
    lateinit var updateDelayDateUseCase: UpdateDelayDateUseCase

    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var getReminderUseCase: GetReminderUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    /**
     * Recomputed on every read rather than cached, so each notification reports the current day
     * count as an Int.
     */
    val daysSinceOnboarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()

    init {
        // Fills every lateinit field above through the component's delay-reminder subcomponent,
        // and must run before show or hide touches any of them.
        component.delayReminderComponent().inject(this)
    }

    private fun buildNotification(reminder: ReminderPref, settingsMap: SettingsMap): NotificationCompat.Builder {
        val text :String?
            = reminder.text
                ?:context.getString(R.string.settings_delay_reminder_notification_text)


        // The root intent opens the calendar and is wrapped in a launcher intent, which carries
        // the analytics label and the settings map as extras.
        val intent = RootActivity.createIntent(context, CycleAction.SHOW_CALENDAR)
        val launcherIntent = LauncherActivity.createIntent(context, intent, "Delay Period Notification", IntentExtras.create(settingsMap))

        // The extra matches REMINDER_DELAY_ID and the reminder id that show() fetches, so all
        // three places use 5.
        launcherIntent.putExtra("reminder_id", 5)

        TaskStackBuilder.create(context.applicationContext).b(launcherIntent)

        // A random request code makes a matching earlier PendingIntent unlikely, so it is rarely
        // reused with stale extras.
        val pendingIntent = PendingIntent.getActivity(context, Random().nextInt(), launcherIntent, PendingIntentFlags.flags())

        return NotificationCompat.Builder(context, REMINDER_DELAY_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text)
                .setAutoCancel(true)
                .setChannelId(REMINDER_DELAY_CHANNEL_ID)
    }

    private fun showReminder(reminder: ReminderPref){
        // The map is built here so the notification intent and the analytics event below receive
        // the same values.
        var settingsMap= SettingsMap()
        settingsMap.putValue("Day in app", daysSinceOnboarding.toString())
        // The channel is created before posting, because on newer Android versions a notification
        // needs its channel to exist.
        notificationService.createChannel(REMINDER_DELAY_CHANNEL_ID, "Delay notification")
        notificationService.postNotification(REMINDER_DELAY_ID, buildNotification(reminder, settingsMap))
        trackDelayEvent(settingsMap)
    }

    private fun trackDelayEvent(settingsMap: SettingsMap){
        trackEventUseCase.trackWithDefault(NotificationSent("Delay Period Notification", settingsMap), null
        )
    }



    override fun show() {
        // Predicted cycles are refreshed first, so the day-of-cycle lookup that follows reads
        // up-to-date predictions.
        val predictedCycleResult = updatePredictedCyclesUseCase.buildUseCase(null)

        val updateCycleAndFindDayOfCycleObservable =
            predictedCycleResult
                .andThen(rxSingle{ val today = LocalDate.now()
                    // The lookup is for today's date only, and executeOrDefault receives null as
                    // its second argument.
                    val searchedDay = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(today), null)
                    return@rxSingle searchedDay
                    })


        // Only a found day whose dayType equals 4 passes, and any other type ends the chain
        // without a notification.
        updateCycleAndFindDayOfCycleObservable.filter({  it.dayType == 4 })
            .flatMap{ getReminderUseCase.execute(5) }
            .b(ReminderPref::class.java)
            .map{
                // The reminder is shown as a side effect, and the same ReminderPref is passed on
                // unchanged to the subscriber.
                showReminder(it)
                it
            }
            .r()
            .subscribe(ReminderSubscriber())
    }

    override fun hide() {
        // Hiding does not cancel the posted notification; it only runs the delay-date update with
        // null parameters.
        updateDelayDateUseCase
            .execute(null)
            .z()

    }

    companion object {
        private const val REMINDER_DELAY_CHANNEL_ID = "delay_channel"
        private const val REMINDER_DELAY_ID = 5
    }
}

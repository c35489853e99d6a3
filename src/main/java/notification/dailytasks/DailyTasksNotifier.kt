/*
 * Posts the daily tasks notification, sends an analytics event for it, and on stop syncs the daily
 * reminder date. start() creates the channel, builds a notification that opens the launcher with
 * DailyTasksActivity as the return target, posts it under id 28, then tracks a "Daily Tasks"
 * NotificationSent event. The same SettingsMap holds the English title and the day count; it goes
 * into the launcher intent and into the event. The injected fields are set through the component
 * in init, before start() or stop() can use them.
 */
package notification.dailytasks

import analytics.TrackEventUseCase
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import app.onboarding4.GetDaysSinceProfileDateAction
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dailyTasks.ui.DailyTasksActivity
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import app.di.AppComponent
import notification2.NotificationSent
import app.common2.CrashReportingObserver as EmptyObserver
import app.common2.NotificationChannelHelper as NotificationService
import app.common2.Startable as Notifier
import reminder2.DailyReminderSync
import storage.SettingsMap
import tracking.fromMap
import pendingintent.PendingIntentFlags
import java.util.Locale
import java.util.Random
import javax.inject.Inject

class DailyTasksNotifier(component: AppComponent) : Notifier {
    companion object {}

    @Inject
    lateinit var updateDailyTasksReminderDateUseCase: DailyReminderSync

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction

    init {
        // Injection must happen here, because every lateinit field below is read by start() and
        // stop().
        component.dailyTasksNotifierComponent().setDelegate(this)
    }

    /**
     * Each read builds new English-locale resources, so the tracked "Content" stays English
     * whatever the device language is.
     */
    private val englishResources: Resources
        get() {
            val configuration: Configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.ENGLISH)
            val englishContext: Context = context.createConfigurationContext(configuration)
            return englishContext.resources
        }

    override fun start() {
        val map = SettingsMap()
        // The English title is for tracking only; the notification itself shows the localized
        // strings from context.
        var taskStr = englishResources.getString(R.string.daily_tasks_notification_title)
        map.putValue("Content", taskStr)
        map.putValue("Day in app", daysSinceOnboarding.toString())
        // The channel must exist before posting, and its id has to match the id used in
        // createNotification.
        notificationService.createChannel("daily_tasks_channel", "Daily Tasks notification")
        // Id 28 is also put in the intent as "reminder_id"; posting again with the same id
        // replaces the notification already shown.
        notificationService.postNotification(
            28, createNotification(
                context.getString(R.string.daily_tasks_notification_title),
                context.getString(R.string.daily_tasks_notification_text),
                map,
            )
        )
        val notificationSent1: NotificationSent = NotificationSent("Daily Tasks", map)
        trackEventUseCase.trackWithDefault(notificationSent1, null)
    }

    override fun stop() {
        // The sync's result goes to EmptyObserver, so nothing here reacts to how it finishes.
        updateDailyTasksReminderDateUseCase.execute2(null).subscribe(EmptyObserver())
    }

    private val daysSinceOnboarding: Int
        private get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    private fun createNotification(
        title: String, text: String, tracker: SettingsMap,
    ): NotificationCompat.Builder {
        val returnIntent: Intent = DailyTasksActivity.createIntent(context)
        // The launcher gets the DailyTasksActivity intent as its return target, the "Daily Tasks"
        // source and the tracking values from the map.
        val launcherActivity: Intent =
            LauncherActivity.newIntentWithParams(context, returnIntent, "Daily Tasks", fromMap(tracker))
        launcherActivity.putExtra("reminder_id", 28)
        // A random request code gives each PendingIntent its own identity, so a new post does not
        // reuse the extras of an older one.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(),
            launcherActivity, PendingIntentFlags.flags()
        )
        // With auto-cancel set, tapping the notification dismisses it; BigTextStyle shows the
        // whole text when it is expanded.
        val builder = NotificationCompat.Builder(context, "daily_tasks_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId("daily_tasks_channel")
        return builder
    }

}

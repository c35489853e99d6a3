/*
 * Posts a notification that opens the previous-cycle details screen through the launcher, and logs
 * an analytics event carrying the same day-count value map. On start() the value map is built, the
 * channel is ensured, the notification is posted under a fixed ID and the event is tracked, in
 * that order. On stop() the reminder scheduler's runSafe stream is only subscribed. The injected
 * fields are lateinit, so they must be set before either call, or reading them throws.
 */
package app.injection4

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.common.ValueMap
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.profile.interactor.GetDaysSinceProfileUseCase
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import app.torronix.ShortcutAction
import pendingintent.PendingIntentFlags
import app.common2.NotificationChannelHelper
import app.common2.Startable
import reminder2.ReminderScheduler
import app.util.toBundle
import java.util.Random
import javax.inject.Inject

class CycleReportNotifier
constructor(
    component: AppComponent
) : Startable {

    init {
        // Runs during construction, before start() or stop() can read the lateinit fields below.
        component.reportComponent.attachDelegate(this)
    }

    companion object {
        private const val CHANNEL_CYCLE_REPORT = "cycle_report_channel"
        /**
         * Used both as the notification ID and as the "reminder_id" extra on the launch intent.
         */
        private const val ID_CYCLE_REPORT_REMINDER = 6
    }

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updateCycleReportDateUseCase: ReminderScheduler

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    // Recomputed on every read, not cached. showReport reads it once and stores it as a string.
    val daysSinceOnboarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    private fun createNotification(valueMap: ValueMap): NotificationCompat.Builder {
        val title = context.getString(R.string.cycle_report_reminder_title)
        val detailsIntent = RootActivity.createIntent(context, ShortcutAction.PREV_CYCLE_DETAILS)
        // The tracking name matches the analytics event name in trackEvent, so both carry the same
        // label and the same value map.
        val launchIntent = LauncherActivity.newIntentWithParams(
            context, detailsIntent, "Monthly Report Notification", valueMap.toBundle()
        ).apply {
            putExtra("reminder_id", ID_CYCLE_REPORT_REMINDER)
        }
        TaskStackBuilder.create(context.applicationContext).addNextIntent(launchIntent)
        // A random request code makes the PendingIntent differ from an earlier one that has the
        // same intent, so Android does not match and reuse it.
        val detailsPendingIntent = PendingIntent
            .getActivity(
                context, Random().nextInt(), launchIntent, PendingIntentFlags.flags()
            )
        // The notification has a title but no body text. Auto-cancel removes it once tapped.
        return NotificationCompat.Builder(context, CHANNEL_CYCLE_REPORT)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(detailsPendingIntent)
            .setAutoCancel(true)
            .setChannelId(CHANNEL_CYCLE_REPORT)

    }

    private fun showReport() {
        val valueMap = ValueMap().apply {
            putValue("Day in app", daysSinceOnboarding.toString())
        }
        // The channel is created before posting, because on Android 8 and later a notification on
        // a missing channel is not shown.
        notificationService.createChannel(
            CHANNEL_CYCLE_REPORT, "Cycle Report notification"
        )
        notificationService.postNotification(ID_CYCLE_REPORT_REMINDER, createNotification(valueMap))
        trackEvent(valueMap)
    }

    private fun trackEvent(valueMap: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent("Monthly Report Notification", valueMap), null
        )
    }

    override fun start() {
        showReport()
    }

    override fun stop() {
        // Starts the runSafe stream and drops the Disposable, so nothing here can cancel that
        // work.
        updateCycleReportDateUseCase.runSafe(null).subscribe()
    }
}

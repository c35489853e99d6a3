/*
 * Shows a PMS reminder notification only when no notes exist for today, and logs an analytics
 * event each time it does. Dependencies are injected from the sale component in init. The path in
 * start goes from counting today's notes, to showNotification, to creating the channel, posting
 * notification 7 and tracking. One extras map, holding the days in app, is shared by the tap
 * intent and the event. stop runs the PMS date update.
 */
package pms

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
import pendingintent.PendingIntentFlags
import app.torronix.ShortcutAction
import app.notes.interactor.GetAllNotesCountForDayUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import kotlinx.coroutines.rx2.rxSingle
import org.threeten.bp.LocalDate
import reminder.pms.UpdatePmsDateUseCase
import java.util.Random
import javax.inject.Inject

class PMSReminderDelegate(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var updatePMSDateUseCase: UpdatePmsDateUseCase

    @Inject
    lateinit var getAllNotesCountForDayUseCase: GetAllNotesCountForDayUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    init {
        // Fills the lateinit fields above; start and stop rely on this having run.
        component.saleComponent.inject(this)
    }

    val daysInApp: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    /**
     * Opens the root screen with the ADD_NOTE_PMS_NOTIFICATION shortcut through the launcher
     * intent, passing the extras as a bundle.
     */
    private fun createNotification(extras: ValueMap): NotificationCompat.Builder {
        val text = context.getString(R.string.pms_reminder_text)
        val title = context.getString(R.string.pms_reminder_title)
        val rootIntent = RootActivity.createIntent(context, ShortcutAction.ADD_NOTE_PMS_NOTIFICATION)
        val intent = LauncherActivity.newIntentWithParams(context, rootIntent, "PMS Mark State Notification", extras.toBundle()).apply {
            // 7 matches the notification id posted in showNotification.
            putExtra("reminder_id", 7)
        }

        val stackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(intent)

        // A random request code makes a distinct PendingIntent very likely, so it does not match
        // an earlier one for an equal intent.
        val pendingIntent = PendingIntent
            .getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntentFlags.flags()
            )

        // Auto-cancel removes the notification once it is tapped; the channel id must match the
        // one created in showNotification.
        return NotificationCompat
            .Builder(
                context,
                "pms_channel"
            )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentText(text)
            .setAutoCancel(true)
            .setChannelId("pms_channel")
    }

    private fun trackNotification(extras: ValueMap) {
        // track analytic
        val event = AnalyticsEvent("PMS Mark State Notification", extras)
        trackEventUseCase.executeOrDefault(event, null)
    }

    private fun showNotification() {
        val extras = ValueMap()
        // Day count is recomputed from the use case on each call.
        extras.putValue("Day in app", daysInApp.toString())

        // The channel must exist before posting, or the notification is not shown on Android O and
        // later.
        notificationService.createChannel("pms_channel", "PMS notification")
        notificationService.postNotification(7, createNotification(extras))
        trackNotification(extras)
    }

    /**
     * The count falls back to 0 and passes the filter only when it is at most 0: a count of 2
     * completes quietly, while 0 triggers showNotification. ignoreElement then turns the result
     * into a Completable whose outcome goes to CrashReportingObserver.
     */
    override fun start() {
        // Only remind when nothing has been noted for today
        rxSingle { getAllNotesCountForDayUseCase.executeOrDefault(LocalDate.now(), 0) }
            .filter { it <= 0 }
            .doOnSuccess { showNotification() }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    override fun stop() {
        // Subscribing starts the date update; no observer is passed here.
        updatePMSDateUseCase.runSafe(null).subscribe()
    }

    companion object
}

/*
 * Posts an ovulation reminder notification and logs an analytics event for it, then updates the
 * ovulation date on stop. start checks that a profile exists and allows app features, loads
 * reminder type 1, and hands it to showNotification. showNotification builds one params map
 * holding the days since onboarding; the same map goes into the notification's launch extras and
 * into the analytics event. Errors from the reminder stream and from the update in stop go to
 * CrashReportingObserver rather than being thrown. Every lateinit field must be set before start
 * or stop runs, because reading an unset one throws UninitializedPropertyAccessException.
 */
package app.ovulation.notification

import analytics.AnalyticsEvent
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
import app.metaparams.Reminder
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.UpdateOvulationDateUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import org.threeten.bp.LocalTime
import pendingintent.PendingIntentFlags
import java.util.Random
import javax.inject.Inject

class OvulationNotifier(component: AppComponent) : Startable {
    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updateOvulationDateUseCase: UpdateOvulationDateUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var getProfileUseCase: GetUserUseCase

    @Inject
    lateinit var context: Application

    /**
     * Each read calls the use case again, so the value is never cached between reads.
     */
    val daysSinceOnboarding: Int
        get() {
            return getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
        }

    init {
        // Hands this instance to the component's health-report component when the object is
        // constructed, before any of the injected fields are read.
        component.healthReportComponent.bindDelegate(this)
    }

    override fun start() {
        val userProfile = getProfileUseCase.executeOrDefault(null, null)
        // With no profile, or a profile whose canUseAppFeatures is false, start returns without
        // any reminder lookup or notification.
        if (userProfile == null || !userProfile.canUseAppFeatures) return
        // Requests reminder type 1. If the result is not a Reminder, the cast fails the stream.
        // That error, like any exception from showNotification, reaches CrashReportingObserver.
        getReminderUseCase.runSafe(1)
            .cast(Reminder::class.java)
            .doOnSuccess { reminder -> showNotification(reminder) }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    private fun showNotification(reminder: Reminder) {
        val params = ValueMap().apply {
            putValue("Day in app", daysSinceOnboarding.toString())
        }
        // The channel id created here is the same one buildNotification uses, and it is created
        // again on every post.
        notificationService.createChannel(
            "ovulation_channel",
            "Ovulation notification"
        )
        notificationService.postNotification(
            1,
            buildNotification(reminder.text, params)
        )
        // Uses the same params map as the notification, so the event and the launch extras carry
        // the same day count.
        trackNotification(reminder, params)
    }

    private fun buildNotification(
        notificationText: String?,
        params: ValueMap
    ): NotificationCompat.Builder {
        val title = context.getString(R.string.notification_ovulation_title)
        // The reminder's own text is used first; the string resource is used only when that text
        // is null.
        val subtitle =
            notificationText ?: context.getString(R.string.notification_ovulation_subtitle)
        val bundle = params.toBundle()

        // Opens LauncherActivity with the params bundle. The reminder_id extra of 1 matches the
        // reminder type requested in start.
        val intent = LauncherActivity.newIntentWithParams(context, null, "Ovulation", bundle).apply {
            putExtra("reminder_id", 1)
        }
        val stackBuilder = TaskStackBuilder.create(context.applicationContext).apply {
            addNextIntent(intent)
        }
        // A random request code gives each post its own PendingIntent instead of matching an
        // earlier one built from an equal intent.
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )
        // BigTextStyle shows the whole subtitle when the notification is expanded, and the content
        // text is the collapsed line. Auto-cancel removes the notification when it is tapped.
        return NotificationCompat.Builder(
            context,
            "ovulation_channel"
        ).setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(notificationPendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(subtitle))
            .setContentText(subtitle)
            .setAutoCancel(true)
            .setChannelId("ovulation_channel")
    }

    private fun trackNotification(reminder: Reminder, params: ValueMap) {
        // The event carries the current hour of day (0 to 23) and the reminder's daysBefore, along
        // with the day-count params.
        val event = AnalyticsEvent("Ovulation", LocalTime.now().hour, reminder.daysBefore, params)
        trackEventUseCase.executeOrDefault(event, null)
    }

    override fun stop() {
        // Runs the ovulation date update when the notifier stops. Failures are reported to
        // CrashReportingObserver.
        updateOvulationDateUseCase.runSafe(null)
            .subscribe(CrashReportingObserver())
    }

    companion object
}

/*
 * Posts the weight reminder. start fetches reminder 11, casts it to MultiTimeReminder and shows it
 * as a notification on "weight_channel". A tap on it opens the launcher, which routes to adding a
 * weight entry, and a "Weight Monitor" analytics event is logged. stop runs
 * updateMultiTimeReminderUseCase with the same id 11. Dependencies are field-injected in init from
 * notificationComponent before either method can run.
 */
package weight.reminder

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
import cycle.types.AddItemType
import app.di.AppComponent
import pendingintent.PendingIntentFlags
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.MultiTimeReminder
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.UpdateReminderUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import java.util.Random
import javax.inject.Inject

/**
 * The number 11 is used as the reminder lookup key, the notification id, the "reminder_id" extra
 * and the update key in stop; these must stay equal.
 */
class WeightReminderDelegate(component: AppComponent) : Startable {

    companion object {}

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updateMultiTimeReminderUseCase: UpdateReminderUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    init {
        // Fills every lateinit field; without it the first use case access throws
        // UninitializedPropertyAccessException.
        component.notificationComponent.inject(this)
    }

    override fun start() {
        // A reminder of another runtime type makes cast fail with ClassCastException, which goes
        // to CrashReportingObserver instead of showing anything.
        getReminderUseCase.runSafe(11)
            .cast(MultiTimeReminder::class.java)
            .doOnSuccess {
                // Runs only when a reminder is emitted; if none is emitted, no notification is
                // posted.
                showReminder(it)
            }
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    private fun showReminder(reminder: MultiTimeReminder) {
        val reminderParams = ValueMap()
        // dayInApp is computed here at show time and stored as a string, then carried into both
        // the intent bundle and the analytics event.
        reminderParams.putValue("Day in app", dayInApp.toString())

        // Creating the channel before postNotification ensures "weight_channel" exists when the
        // builder refers to it.
        notificationService.createChannel("weight_channel", "Weight notification")
        notificationService.postNotification(
            11,
            createNotification(reminder.text, reminderParams)
        )
        trackEvent(reminderParams)
    }

    private fun createNotification(
        notificationText: String?,
        reminderParams: ValueMap
    ): NotificationCompat.Builder {
        // The fallback string resource is used whenever the reminder has no text of its own.
        val text =
            notificationText ?: context.getString(R.string.multitime_settings_reminder_weight_notification_default_text)

        // Create intent to open
        val routerIntent = RootActivity.createIntent(
            context,
            AddItemType.WEIGHT_ADD
        )

        // The "Weight Monitor" name given here matches the analytics event name in trackEvent.
        val launcherIntent = LauncherActivity.newIntentWithParams(
            context,
            routerIntent,
            "Weight Monitor",
            reminderParams.toBundle()
        )
        launcherIntent.putExtra("reminder_id", 11)

        val stackBuilder = TaskStackBuilder.create(context.applicationContext).apply {
            addNextIntent(launcherIntent)
        }

        // Android matches PendingIntents by intent and request code, so a random code usually
        // yields a new PendingIntent rather than reusing one already created for an equal intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            launcherIntent,
            PendingIntentFlags.flags()
        )

        // Create notification
        return NotificationCompat.Builder(
            context,
            "weight_channel"
        ).setSmallIcon(R.drawable.ic_notification)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId("weight_channel")
    }

    /**
     * The tracking result is discarded; null is only the default the call falls back to.
     */
    private fun trackEvent(reminderParams: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent(
                "Weight Monitor",
                reminderParams
            ),
            null
        )
    }

    /**
     * Queried from the use case on each read; nothing is cached.
     */
    val dayInApp: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    /**
     * The subscription is not kept, so this update cannot be cancelled, and any error goes to
     * RxJava's default handler.
     */
    override fun stop() {
        updateMultiTimeReminderUseCase.runSafe(11)
            .subscribe()
    }
}

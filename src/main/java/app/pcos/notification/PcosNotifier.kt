/*
 * Posts the PCOS assessment notification and reports it to analytics. The init block injects every
 * dependency through the onboarding component, so the lateinit fields are set before start or stop
 * runs. start builds one parameter map with English content text and the day count since
 * onboarding. It creates the channel, posts notification 22 that opens the launcher with a root
 * intent for the assessment shortcut, and tracks a "PCOS Test" event with the same map. stop runs
 * the reminder schedule use case and subscribes a crash-reporting observer.
 */
package app.pcos.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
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
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder3.ReminderScheduleUseCase
import app.profile.interactor.GetUserUseCase
import pendingintent.PendingIntentFlags
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import java.util.Locale
import java.util.Random
import javax.inject.Inject

class PcosNotifier(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var analyticsGateway: GetUserUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var reminderRepository: ReminderByTypeUseCase

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updatePCOSReminderDateUseCase: ReminderScheduleUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    init {
        component.onboardingComponent.inject(this)
    }

    private fun buildAssessmentNotification(text: String, params: ValueMap): NotificationCompat.Builder {

        val rootActivityIntent = RootActivity.createIntent(context, ShortcutAction.PCOS_ASSESSMENT)
        val intent = LauncherActivity.newIntentWithParams(context, rootActivityIntent, "PCOS Test", params.toBundle()).apply {
            // The extra 22 equals the notification id posted in postAssessmentNotification.
            putExtra("reminder_id", 22)
        }

        val stackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(intent)
        // A random request code gives each PendingIntent its own identity, so a later post does
        // not reuse an earlier one's extras.
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()

        )

        // The channel id passed here must match the one created in postAssessmentNotification.
        val builder = NotificationCompat.Builder(
            context,
            "assessment_channel"
        )
            .setContentTitle(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentPendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId("assessment_channel")

        return builder
    }

    private fun getLocalizedResources(): Resources {
        // Copies the device configuration with the locale set to English, so analytics text is the
        // same whatever the user's language.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(config).resources
    }

    private fun postAssessmentNotification() {
        val analyticsEventParamMap: ValueMap = ValueMap().apply {
            putValue("Content", getLocalizedResources().getString(R.string.pcos_assessment_notification))
            // The day count goes into the same map that is attached to the notification intent and
            // sent with the tracked event.
            putValue("Day in app", getDaysSinceOnboarding().toString())
        }

        // The channel is created before posting, because a notification posted to a channel that
        // does not exist is not shown on Android 8 and later.
        notificationService.createChannel(
            "assessment_channel",
            "Assessment notification"
        )
        // Unlike the analytics copy, the visible text uses the device locale.
        val contentText = context.getString(R.string.pcos_assessment_notification)
        // Posting again with id 22 replaces any assessment notification that is still shown.
        notificationService.postNotification(
            22,
            buildAssessmentNotification(contentText, analyticsEventParamMap)
        )
        trackEventUseCase.executeOrDefault(AnalyticsEvent("PCOS Test", analyticsEventParamMap), null)
    }

    override fun start() {
        postAssessmentNotification()
    }

    override fun stop() {
        updatePCOSReminderDateUseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

    fun getDaysSinceOnboarding(): Int {
        // Passes null as the use case parameter and 0 as its second argument.
        return getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
    }

    companion object
}

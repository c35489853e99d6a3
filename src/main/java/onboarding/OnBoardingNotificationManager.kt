/*
 * Posts at most one onboarding notification each time it is started, and runs a reminder schedule
 * use case when stopped. Dependencies are injected from the settings subcomponent in the
 * constructor, so start and stop rely on construction having finished. start reads the day count
 * and maps it to a SymptomDay. Only if that succeeds does showNotification create the channel,
 * build a notification that opens the launcher wrapping a RootActivity intent for MY_CYCLE and
 * QUESTION_SYMPTOMS, post it, and record an analytics event. The same ValueMap goes into both the
 * launch intent and that event.
 */
package onboarding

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
import app.meta.SymptomDay
import app.navigation.MenuSection
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import java.util.Random
import javax.inject.Inject
import pendingintent.PendingIntentFlags
import reminder4.ReminderScheduleUseCase
import symptom.survey.SymptomsQuestion

class OnBoardingNotificationManager(component: AppComponent) : Startable {

    companion object {}

    @Inject
    lateinit var context: Application
    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
    @Inject
    lateinit var notificationService: NotificationChannelHelper
    @Inject
    lateinit var launchRouter: ReminderByTypeUseCase
    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase
    @Inject
    lateinit var updateLogSymptomDateUseCase: ReminderScheduleUseCase

    init {
        // Must run before any @Inject field is read, because reading a lateinit field earlier
        // throws UninitializedPropertyAccessException.
        component.settingsComponent.inject(this)
    }

    fun getDaysSinceOnBoarding(): Int = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    // One notification type per day, cycling through the six symptom days
    private fun getNotificationTypeForDay(daysSinceOnCreate: Int): SymptomDay? =
        try {
            // The day is shifted down by one and clamped at zero before the modulo. So day 0 and
            // day 1 both give index 0 (SYMPTOM_DAY_1), day 6 gives index 5, and day 7 wraps back
            // to index 0.
            SymptomDay.entries[(daysSinceOnCreate - 1).coerceAtLeast(0) % 6]
        } catch (e: Exception) {
            null
        }

    private fun buildNotification(type: SymptomDay, eventParams: ValueMap): NotificationCompat.Builder {
        // Null for SYMPTOM_DAY_2, so that day's notification is posted without a title.
        val title = OnBoardingNotificationText.getTitle(context, type)
        val text = context.getString(OnBoardingNotificationText.getTextResId(type))
        val rootIntent = RootActivity.createIntent(context, MenuSection.MY_CYCLE, SymptomsQuestion.QUESTION_SYMPTOMS)
        val launchIntent = LauncherActivity.newIntentWithParams(context, rootIntent, "Log Symptom", eventParams.toBundle())
        launchIntent.putExtra("reminder_id", 4)
        val taskStackBuilder = TaskStackBuilder.create(context.applicationContext)
        taskStackBuilder.addNextIntent(launchIntent)
        // A random request code keeps this PendingIntent from matching and reusing one created
        // earlier for an equal intent.
        val contentIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            launchIntent,
            PendingIntentFlags.flags()
        )
        // The body is given both as BigTextStyle and as content text, so it shows in both the
        // expanded and collapsed views; auto-cancel removes the notification once it is tapped.
        return NotificationCompat.Builder(context, "on_boarding_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(contentIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentText(text)
            .setAutoCancel(true)
            .setChannelId("on_boarding_channel")
    }

    private fun showNotification(type: SymptomDay) {
        val logParams = ValueMap()
        logParams.putValue("Day in app", getDaysSinceOnBoarding().toString())

        // The channel is created before posting, because on Android 8 and later a notification on
        // a missing channel is not shown.
        notificationService.createChannel("on_boarding_channel", "OnBoarding notification")
        notificationService.postNotification(4, buildNotification(type, logParams))

        trackNotificationShown(logParams)
    }

    private fun trackNotificationShown(eventParams: ValueMap) {
        trackEventUseCase.executeOrDefault(AnalyticsEvent("Log Symptom", eventParams), null)
    }

    override fun start() {
        // Nothing is posted when the day cannot be mapped to a SymptomDay.
        getDaysSinceOnBoarding()
            .let { getNotificationTypeForDay(it) }
            ?.also { showNotification(it) }
    }

    override fun stop() {
        // The use case's result is only subscribed to with a CrashReportingObserver; nothing else
        // is done with it here.
        updateLogSymptomDateUseCase.runSafe(null).subscribe(CrashReportingObserver())
    }
}

/*
 * Posts a trial-ends notification on start when the user's profile is a trial, and on stop runs
 * the trial-ends reminder date update. Dependencies are field-injected in the constructor through
 * the component's trial-ends subcomponent. The shown title and text come from the app's own
 * context, but the analytics "Content" value is read through an English-configured context. That
 * keeps the tracked label the same in every device language. One SettingsMap feeds both the
 * launcher intent and the NotificationSent event.
 */
package reminder.trial

import app.di.AppComponent as ReminderComponent
import android.app.Application
import android.app.PendingIntent
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import analytics.TrackEventUseCase
import app.onboarding4.GetDaysSinceProfileDateAction
import app.onboarding4.GetProfileUseCase
import tracking.fromMap
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import pendingintent.PendingIntentFlags
import app.common2.NotificationChannelHelper as NotificationService
import app.common2.Startable as ReminderDelegate
import app.common2.CrashReportingObserver as ReminderSubscriber
import notification2.NotificationSent
import reminder5.TrialEndsReminderObservable
import storage.SettingsMap
import javax.inject.Inject
import java.util.Locale
import java.util.Random

class TrialEndsReminderDelegate(component: ReminderComponent) : ReminderDelegate {

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction

    @Inject
    lateinit var updateTrialEndsReminderDateUseCase: TrialEndsReminderObservable

    @Inject
    lateinit var getProfileUseCase: GetProfileUseCase

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application


    /**
     * Re-evaluated on each read, and the value is reported as the "Day in app" entry.
     */
    val daysSinceOnboarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()

    // Resources forced to English, used for the analytics payload
    private val localizedResources: Resources
        get() {
            // A copy of the current configuration is made with its locale set to English, so the
            // app's own configuration is left unchanged. A fresh context is created from that copy
            // each time the property is read.
            val conf = context.resources.configuration
            val localeConfiguration = Configuration(conf)
            localeConfiguration.setLocale(Locale.ENGLISH)
            val locale = context.createConfigurationContext(localeConfiguration)
            return locale.resources
        }

    init {
        // Must run before start or stop, because every lateinit field above is set here.
        component.trialEndsReminderComponent().inject(this)
    }

    private fun buildTrialEndsNotification(title: String, text: String, settingsMap: SettingsMap): NotificationCompat.Builder {
        // The settings map is converted with fromMap into the launcher's parameters, and no target
        // intent is passed.
        val launcherIntent = LauncherActivity.newIntentWithParams(context, null, "Trial Ends", fromMap(settingsMap))
        // The extra matches TRIAL_ENDS_ID, so the notification id and its reminder id are both 29.
        launcherIntent.putExtra("reminder_id", 29)

        // A random request code makes collisions with earlier trial-ends PendingIntents unlikely.
        val pendingIntent = PendingIntent.getActivity(context, Random().nextInt(), launcherIntent, PendingIntentFlags.flags())

        return NotificationCompat.Builder(context, TRIAL_ENDS_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setChannelId(TRIAL_ENDS_CHANNEL_ID)
    }

    private fun sendTrialEndsNotification() {
        val settingsMap = SettingsMap()
        // The English title is stored for analytics, while the title actually displayed is read in
        // the device locale below.
        settingsMap.putValue("Content", localizedResources.getString(R.string.trial_alert_notification_title))
        settingsMap.putValue("Day in app", daysSinceOnboarding.toString())
        // The channel is registered before posting so the notification has a channel to use.
        notificationService.createChannel(TRIAL_ENDS_CHANNEL_ID, "Trial Ends notification")
        val title = context.getString(R.string.trial_alert_notification_title)
        val text = context.getString(R.string.trial_alert_notification_text)
        val notification = buildTrialEndsNotification(title, text, settingsMap)
        notificationService.postNotification(TRIAL_ENDS_ID, notification)
        trackEventUseCase.trackWithDefault(NotificationSent("Trial Ends", settingsMap), null)
    }


    override fun start() {
        val profile  = getProfileUseCase.execute(null)
        val isAccountFree = profile?.isTrial

        // A null profile or a null or false isTrial skips the notification, because only an exact
        // true passes.
        if(isAccountFree == true){
            sendTrialEndsNotification()
        }

    }

    override fun stop() {
        // The update's result is subscribed with CrashReportingObserver, imported here as
        // ReminderSubscriber.
        updateTrialEndsReminderDateUseCase.execute2(null).subscribe(ReminderSubscriber())
    }

    companion object {
        private const val TRIAL_ENDS_CHANNEL_ID = "trial_ends_channel"
        private const val TRIAL_ENDS_ID = 29
    }
}

/*
 * Posts a conception notification and logs a matching analytics event when started, and runs a
 * reminder use case when stopped. Its dependencies are field-injected in init, so start and stop
 * only work after construction. In start, one extras map carries an English copy of the title and
 * the day count. Those extras go both into the tap intent, which opens the root screen with the
 * ABOUT_CONCEPTION shortcut through the launcher, and into the analytics event.
 */
package conception

import android.app.Application
import android.app.PendingIntent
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
import pendingintent.PendingIntentFlags
import app.torronix.ShortcutAction
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import reminder.ReminderUseCase
import java.util.Locale
import java.util.Random
import javax.inject.Inject

class ConceptionReminderDelegate(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var reminderScheduler: ReminderByTypeUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var updateConceptionReminderDateUseCase: ReminderUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var userSettingsUseCase: GetUserUseCase

    init {
        // Fills every lateinit field above; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        component.userStatisticsComponent.inject(this)
    }

    /**
     * Builds a new English-locale context on every access, so the analytics text stays in English
     * whatever the device language is.
     */
    private val englishResources: Resources
        get() {
            val configuration = context.resources.configuration
            // Copies the current configuration so that setting the locale does not change the
            // app's own resources.
            val configEn = Configuration(configuration)
            configEn.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(configEn).resources
        }

    /**
     * Recomputed on every read; the value is sent to analytics as a string.
     */
    val daysInApp: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    private fun createNotification(
        title: String,
        text: String, extras: ValueMap,
    ): NotificationCompat.Builder {
        // The root intent carries the ABOUT_CONCEPTION shortcut, and the launcher intent wraps it
        // with the screen name and the extras as a bundle.
        val rootIntent = RootActivity.createIntent(context, ShortcutAction.ABOUT_CONCEPTION)
        val intent = LauncherActivity.newIntentWithParams(
            context,
            rootIntent,
            "About Conception Screen",
            extras.toBundle()
        )
            .apply {
                // 24 is also the notification id used in showConceptionNotification.
                putExtra("reminder_id", 24)
            }
        val stackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(intent)



        // A random request code makes each call very likely to get its own PendingIntent rather
        // than reuse an earlier one for an equal intent.
        val pendingIntent: PendingIntent = PendingIntent
            .getActivity(context, Random().nextInt(), intent, PendingIntentFlags.flags())

        // The channel id must match the one passed to createChannel in showConceptionNotification.
        return NotificationCompat.Builder(
            context,
            "conception_channel"
        )
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId("conception_channel")
    }

    private fun showConceptionNotification() {
        // This same map feeds both the notification's tap intent and the analytics event, so both
        // report identical values.
        val extras = ValueMap()
        extras.putValue(
            "Content",
            englishResources.getString(R.string.conception_content_notification_title)
        )
        extras.putValue("Day in app", daysInApp.toString())

        // The channel is created before posting, because on Android O and later a notification on
        // a channel that does not exist is not shown.
        notificationService.createChannel(
            "conception_channel",
            "Conception notification"
        )
        // Title and text use the device locale, unlike the English copy stored in extras.
        val title = context.getString(R.string.conception_content_notification_title)
        val text = context.getString(R.string.conception_content_notification_subtitle)

        notificationService.postNotification(
            24,
            createNotification(title, text, extras)
        )

        // track analytic
        val event = AnalyticsEvent("About Conception Screen", extras)
        trackEventUseCase.executeOrDefault(event, null)
    }

    override fun start() {
        // Posts without any condition, unlike the PMS delegate, which first checks today's notes.
        showConceptionNotification()
    }

    override fun stop() {
        // Subscribing starts the use case, and its result goes to a CrashReportingObserver.
        updateConceptionReminderDateUseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

    companion object

}

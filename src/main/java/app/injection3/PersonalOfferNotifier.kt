/*
 * Shows a personal holiday offer as a notification and tracks it in analytics. When started, it
 * reads the user profile, the current sale and the personal offer for this moment, and posts only
 * if all three exist and the user has no active subscription. The notification's tap opens a chain
 * of intents: a launcher intent that wraps a paywall intent, which in turn wraps the root screen.
 * Stopping runs the reminder-date update flow. Every dependency is injected in the constructor, so
 * the class works only after construction completes.
 */
package app.injection3

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.offer.GetPersonalOfferUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.util.toBundle
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import promo.reminder.BrineNorReminderFlow
import holiday.notification.HolidayNotificationFactory
import pendingintent.PendingIntentFlags
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import brinenor.BrineNorOfferProvider
import java.util.Random
import javax.inject.Inject

class PersonalOfferNotifier(
    component: AppComponent
) : Startable {

    companion object {
        private const val PERSONAL_OFFER_CHANNEL_ID = "personal_offer_channel"
        /**
         * A fixed ID means each new offer notification replaces the previous one instead of
         * stacking beside it.
         */
        private const val PERSONAL_OFFER_NOTIFICATION_ID = 14
        private const val PAYWALL_SOURCE = "Personal Holiday"
    }

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getPersonalOfferUseCase: GetPersonalOfferUseCase

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var getCurrentBrineNorUseCase: BrineNorOfferProvider

    @Inject
    lateinit var getProfileUseCase: GetUserUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var updatePersonalOfferReminderDateCaseCase: BrineNorReminderFlow

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * Recomputed on every read, so each showOffer call reports the day count at the time it runs.
     */
    val daysSinceOnBoarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()

    init {
        // This must run before any lateinit field is read, or start and stop would throw
        // UninitializedPropertyAccessException.
        component.rootComponent.inject(this)
    }

    /**
     * If decoding the images runs out of memory, the builder comes back unchanged, so the
     * notification still posts, just without the large icon or big picture.
     */
    private fun addHolidayBitmap(notificationBuilder: NotificationCompat.Builder): NotificationCompat.Builder {
        return try {
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_notification_holiday_offer)
            val smallIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_holiday_offer)
            notificationBuilder
                .setLargeIcon(smallIcon)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        } catch (e: OutOfMemoryError) {
            // Without enough memory for the images the notification is shown without them
            notificationBuilder
        }
    }

    private fun createOfferNotification(title: String, body: String, gaEvent: String, analyticsValueMap: ValueMap): NotificationCompat.Builder {
        // The intents nest from the inside out: root screen, then the paywall tagged with
        // PAYWALL_SOURCE, then the launcher carrying the analytics event name and values as a
        // bundle.
        val i = Intent(context, RootActivity::class.java)
        val i1 = UniversalCaldaLinActivity.createIntent(
            context,
            i,
            PAYWALL_SOURCE
        )
        val intent = LauncherActivity.newIntentWithParams(context, i1, gaEvent, analyticsValueMap.toBundle())
        // Starting from a notification requires a new task, and CLEAR_TASK drops any existing
        // activities so the launcher begins on an empty stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val notificationManagerCompat = TaskStackBuilder.create(context.applicationContext)
        notificationManagerCompat.addNextIntent(intent)

        // A random request code keeps this PendingIntent from matching an earlier one with an
        // equal intent, so the current extras are delivered.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            PendingIntentFlags.flags()
        )

        val builder = NotificationCompat.Builder(context, PERSONAL_OFFER_CHANNEL_ID)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(resultPendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId(PERSONAL_OFFER_CHANNEL_ID)

        return addHolidayBitmap(builder)
    }

    /**
     * One ValueMap feeds both the tap intent's extras and the posted analytics event, so both
     * report the same "Day in app" and "Content".
     */
    private fun showOffer(title: String, body: String, eventLabel: String, gaEvent: String) {
        val values = ValueMap()
        values.putValue("Day in app", daysSinceOnBoarding.toString())
        values.putValue("Content", eventLabel)
        // The channel is created before posting because on Android 8 and later a notification on a
        // missing channel is not shown.
        notificationService.createChannel(PERSONAL_OFFER_CHANNEL_ID, "Personal Offer notification")
        notificationService.postNotification(PERSONAL_OFFER_NOTIFICATION_ID, createOfferNotification(title, body, gaEvent, values))
        trackEventUseCase.executeOrDefault(AnalyticsEvent(gaEvent, values), null)
    }

    override fun start() {
        val today = LocalDate.now()
        val profile = getProfileUseCase.execute(null, null)
        val currentSale = getCurrentBrineNorUseCase.execute(today.atTime(LocalTime.now()), null)
        val currentOffer = getPersonalOfferUseCase.execute(today.atTime(LocalTime.now()), null)
        // A null profile, an active subscription, no current sale or no personal offer each skips
        // the notification.
        if (profile != null && !profile.hasActiveSubscription && currentSale != null && currentOffer != null) {
            val holiday = HolidayNotificationFactory.createHolidayNotification(context, today, currentSale)
            showOffer(
                holiday.title, holiday.subtitle, holiday.toString(),
                holiday.name
            )
        }
    }

    override fun stop() {
        // The update's outcome goes to CrashReportingObserver rather than back to the caller.
        updatePersonalOfferReminderDateCaseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

}

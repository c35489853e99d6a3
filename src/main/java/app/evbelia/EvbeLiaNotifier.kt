/*
 * Posts a holiday-sale offer notification when started, and runs the holiday sale reminder flow
 * when stopped. start reads the profile, the current offer and the current holiday sale. Only a
 * profile without an active subscription, together with both an offer and a sale, leads to
 * HolidayNotificationFactory texts. sendNotification then ensures the offer channel exists, posts
 * what buildNotification made and logs an analytics event with the same value map. Tapping the
 * notification opens LauncherActivity with an intent for the sale paywall, which in turn carries
 * one for RootActivity.
 */
package app.evbelia

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import analytics.AnalyticsEvent
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.content2.TrackEventUseCase
import app.di.AppComponent
import pendingintent.PendingIntentFlags
import app.notification.holiday.HolidayNotificationFactory
import app.offer.GetEvbeLiaUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.util.toBundle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import promo.reminder.HolidaySaleReminderFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import sales.ActiveSaleFinder
import java.util.Random
import javax.inject.Inject

/**
 * Registers itself with the prediction sub-component during construction. The lateinit fields are
 * read only from start, stop and the helpers, so they must be injected before those run; otherwise
 * access throws UninitializedPropertyAccessException.
 */
class EvbeLiaNotifier(component: AppComponent) : Startable {
    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getEvbeLiaUseCase: GetEvbeLiaUseCase

    @Inject
    lateinit var getCurrentHolidaySaleUseCase: ActiveSaleFinder

    @Inject
    lateinit var updateEvbeLiaReminderDateCaseCase: HolidaySaleReminderFlow

    @Inject
    lateinit var getProfileUseCase: GetUserUseCase

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    init {
        component.predictionComponent.setDelegate(this)
    }

    /**
     * Adds the holiday artwork: one decoded drawable becomes the collapsed large icon and the
     * other the expanded big picture. If either decode throws OutOfMemoryError, both setLargeIcon
     * and setStyle are skipped and the builder comes back without any image.
     */
    private fun withLargeIcon(notificationBuilder: NotificationCompat.Builder): NotificationCompat.Builder {
        return try {
            val largeIcon = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_notification_holiday_offer
            )
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_notification_holiday_offer
                )
            )
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
        } catch (e: OutOfMemoryError) {
            notificationBuilder
        }
    }

    private fun buildNotification(
        title: String,
        subTitle: String,
        notificationType: String,
        map: ValueMap
    ): NotificationCompat.Builder {
        val rootIntent = Intent(context, RootActivity::class.java)
        val paywallIntent = UniversalCaldaLinActivity.buildIntent(
            context,
            rootIntent,
            "Holiday"
        )
        val intent = LauncherActivity.newIntentWithParams(
            context,
            paywallIntent,
            notificationType,
            map.toBundle()
        )
        // Starts the launcher as the root of a fresh task, clearing any activities already in that
        // task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(intent)
        // A random request code makes this PendingIntent differ from earlier ones built from an
        // equal intent, since Android uses the request code when matching PendingIntents.
        val requestId: Int = Random().nextInt()
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestId,
            intent,
            PendingIntentFlags.flags()
        )

        val notificationBuilder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(subTitle)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setChannelId(CHANNEL_ID)
        return withLargeIcon(notificationBuilder)
    }

    private fun sendNotification(
        title: String,
        subTitle: String,
        trackEventName: String,
        notificationType: String
    ) {
        // Content carries the notification's text form and Day in app carries the days since
        // onboarding as a string, e.g. "12" after twelve days.
        var map = ValueMap()
        map.putValue("Content", trackEventName)
        map.putValue("Day in app", getDayInApp().toString())
        // The channel is created before posting so the post never targets a missing channel.
        // Because the id is fixed at 3, a new offer replaces any offer notification still showing.
        notificationService.createChannel(CHANNEL_ID, CHANNEL_NAME)
        notificationService.postNotification(
            NOTIFICATION_ID,
            buildNotification(title, subTitle, notificationType, map)
        )
        trackEventUseCase.executeOrDefault(AnalyticsEvent(notificationType, map), null)
    }

    fun getDayInApp(): Int {
        return getDaysSinceOnBoardingCompletedUseCase.executeNonNull(
            null,
            0
        )
    }

    override fun start() {
        val today: LocalDate = LocalDate.now()
        // The two LocalTime.now() calls below read the clock separately, so the offer and sale
        // lookups may see slightly different instants.
        val currentProfile = getProfileUseCase.executeOrDefault(null, null)
        val currentEvbeLia = getEvbeLiaUseCase.executeOrDefault(today.atTime(LocalTime.now()), null)
        val currentHolidaySale = getCurrentHolidaySaleUseCase.executeOrDefault(today.atTime(LocalTime.now()), null)

        // All four conditions must hold; e.g. a subscriber, or a missing sale, gets no
        // notification and no analytics event.
        if (currentProfile != null &&
            !currentProfile.hasActiveSubscription &&
            currentEvbeLia != null &&
            currentHolidaySale != null) {
            val holidayNotification = HolidayNotificationFactory.create(context, today, currentHolidaySale)
            sendNotification(holidayNotification.getTitle(), holidayNotification.getSubtitle(), holidayNotification.toString(), holidayNotification.name)
        }
    }

    /**
     * Runs whether or not start posted anything; the flow's result is handed to a
     * CrashReportingObserver.
     */
    override fun stop() {
        updateEvbeLiaReminderDateCaseCase
            .runSafe(null)
            .subscribe(CrashReportingObserver())
    }

    companion object {
        const val CHANNEL_ID = "offer_channel"
        const val CHANNEL_NAME = "Offer notification"
        private const val NOTIFICATION_ID = 3
    }
}

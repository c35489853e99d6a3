/*
 * Posts a one-off sale notification to users whose trial was cancelled, and when stopped it runs
 * the reminder-date update. start reads the profile and the sale valid at the current date and
 * time. It stops early when there is no profile, the subscription is active or there is no sale.
 * Otherwise TrialCancelledNotificationFactory supplies the title, subtitle, content and event
 * name. showOfferNotification creates "offer_channel", posts notification ID 20 and sends an
 * analytics event built from the same ValueMap that is bundled into the launch intent.
 */
package trial.offer

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.di.AppComponent
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.util.toBundle
import analytics.AnalyticsEvent
import promo.reminder.TrialCancelledReminderFlow
import zennonix.TrialCancelledSaleUseCase
import notification.TrialCancelledNotificationFactory
import pendingintent.PendingIntentFlags
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import java.util.Random
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class TrialCancelledOfferNotifier(component: AppComponent) : Startable {
    @Inject
    lateinit var updateTrialCancelledOfferReminderDateCaseCase: TrialCancelledReminderFlow

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getProfileUseCase: GetUserUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    init {
        component.paywallComponent.bind(this)
    }

    override fun start() {
        val currentDate = LocalDate.now()
        // A null default means a failing use case is treated like a missing profile, and nothing
        // is posted.
        val profile = getProfileUseCase.executeOrDefault(null, null)
        val trialCancelledSale = getCurrentTrialCancelledSaleUseCase.executeOrDefault(
            currentDate.atTime(LocalTime.now()),
            null
        )

        // Any one of these three conditions suppresses the notification entirely.
        if (profile == null || profile.hasActiveSubscription || trialCancelledSale == null) {
            return
        }

        val builder = TrialCancelledNotificationFactory.create(context, currentDate, trialCancelledSale)
        // toString becomes the analytics "Content" value, and name becomes both the launcher's
        // notification type and the event name.
        showOfferNotification(builder.title, builder.subtitle, builder.toString(), builder.name)
    }

    override fun stop() {
        // Not awaited: errors from the update go to CrashReportingObserver.
        updateTrialCancelledOfferReminderDateCaseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

    /**
     * Decoding two full bitmaps can throw OutOfMemoryError. Catching it returns the builder
     * without images, so the offer is still posted with text only.
     */
    private fun addEvbeLiaImage(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        return try {
            val evbeLiaBigIcon = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_notification_holiday_offer
            )
            val evbeLiaSmallIcon = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_notification_holiday_offer
            )
            builder
                .setLargeIcon(evbeLiaSmallIcon)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(evbeLiaBigIcon))
        } catch (e: OutOfMemoryError) {
            builder
        }
    }

    private fun buildOfferNotification(
        title: String,
        subTitle: String,
        notificationType: String,
        valueMap: ValueMap
    ): NotificationCompat.Builder {
        val mainIntent = Intent(context, RootActivity::class.java)
        // RootActivity is handed to the sale screen as the next intent, tagged with the source
        // "Canceled Trial".
        val intent = UniversalCaldaLinActivity.buildIntent(context, mainIntent, "Canceled Trial")
        val launchIntent = LauncherActivity.newIntentWithParams(
            context,
            intent,
            notificationType,
            valueMap.toBundle()
        )
        // Assignment replaces any flags that newIntentWithParams set. A tap clears the existing task
        // and starts a new one.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Only the launch intent is added here; the PendingIntent below is built from launchIntent
        // directly.
        val notificationManagerCompat = TaskStackBuilder.create(context.applicationContext)
        notificationManagerCompat.addNextIntent(launchIntent)

        // A random request code keeps each PendingIntent distinct from earlier ones with equal
        // intents.
        val pendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(),
            launchIntent, PendingIntentFlags.flags()
        )
        // This channel ID has to match the one created in showOfferNotification, or the
        // notification has no channel to post to.
        val builder = NotificationCompat.Builder(context, "offer_channel")
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId("offer_channel")
        return addEvbeLiaImage(builder)
    }

    private fun showOfferNotification(title: String, subTitle: String, content: String, notificationType: String) {
        val valueMap = ValueMap()
        valueMap.putValue("Day in app", daysSinceOnBoarding.toString())
        valueMap.putValue("Content", content)

        val channelId = "offer_channel"
        // The channel is created before each post, so the post never targets a missing channel.
        notificationService.createChannel(channelId, "Offer notification")
        notificationService.postNotification(
            20,
            buildOfferNotification(title, subTitle, notificationType, valueMap)
        )
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent(notificationType, valueMap),
            null
        )
    }

    /**
     * Evaluated on each access with 0 as the fallback argument; here it is read once per offer.
     */
    val daysSinceOnBoarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    companion object
}

/*
 * Shows a trial-cancelled sale notification when a profile exists that is not deleted and a sale
 * applies right now, and it tracks each post. show() reads the profile and the sale for the
 * current date and time, then uses TrialOfferFactory to build the title, subtitle and type.
 * showNotification() makes the tracking map, creates the offer channel and posts id 20 with a
 * builder from createNotification(). A tap opens the launcher, which leads to the sale screen and
 * then back to RootActivity. updateReminder() only starts the reminder date update.
 */
package notification.trialoffer

import analytics.TrackEventUseCase
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.onboarding4.GetDaysSinceProfileDateAction
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import di.AppComponent
import notification2.NotificationSent
import notification.EmptyObserver
import app.common2.NotificationChannelHelper as NotificationService
import notification.Notifier
import offer.TrialCancelledReminder
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import promo.TrialOfferFactory
import storage.SettingsMap
import tracking.fromMap
import zennonix.GetTrialCancelledSaleAtDateUseCase
import pendingintent.PendingIntentFlags
import java.util.Random
import javax.inject.Inject

class TrialOfferNotifier(component: AppComponent) : Notifier {

    companion object {
        /**
         * The same channel id is used to create the channel and to build each notification, so
         * both stay in step.
         */
        private const val PUSH_OFFER_CHANNEL_ID = "offer_channel"
    }

    @Inject
    lateinit var updateTrialCancelledOfferReminderDateCaseCase: TrialCancelledReminder

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var getCurrentTrialCancelledSaleUseCase: GetTrialCancelledSaleAtDateUseCase

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var getProfileUseCase: GetProfileUseCase

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction

    init {
        // This fills every lateinit dependency; show() and updateReminder() read them.
        component.trialOfferNotifierComponent().inject(this)
    }


    override fun show() {
        // The date feeds the offer factory, and the same date plus the current time selects the
        // sale.
        val currentDate = LocalDate.now()

        val profile = getProfileUseCase.executeOrDefault(null, null)
        val trialCancelledSaleOptional =
            getCurrentTrialCancelledSaleUseCase.execute(currentDate.atTime(LocalTime.now()), null)

        // If any of the three checks fails, nothing is posted and nothing is tracked.
        if (profile != null && !profile.isDeleted && trialCancelledSaleOptional != null) {
            val trialOffer = TrialOfferFactory.create(context, currentDate, trialCancelledSaleOptional)
            // The offer's toString() is sent as the tracked "Content", and its type becomes both
            // the event name and the launcher's source.
            showNotification(trialOffer.title, trialOffer.subtitle, trialOffer.toString(), trialOffer.type)
        }
    }

    override fun updateReminder() {
        // The update's result goes to EmptyObserver, so nothing here reacts to how it finishes.
        updateTrialCancelledOfferReminderDateCaseCase.execute(null).subscribe(EmptyObserver())
    }

    private fun showNotification(
        title: String, subTitle: String, content: String, notificationType: String
    ) {
        //track
        val map = SettingsMap()
        // The day count comes from the days-since-profile-date action on each call.
        map.putValue("Day in app", daysSinceOnboarding.toString())
        map.putValue("Content", content)

        notificationService.createChannel(PUSH_OFFER_CHANNEL_ID, "Offer notification")
        // Id 20 is fixed, so a later offer replaces one that is still shown.
        notificationService.postNotification(
            20, createNotification(title, subTitle, notificationType, map)
        )
        val notificationSent: NotificationSent = NotificationSent(notificationType, map)
        trackEventUseCase.trackWithDefault(notificationSent, null)
    }

    private fun createNotification(
        title: String, subTitle: String, notificationType: String, tracker: SettingsMap
    ): NotificationCompat.Builder {
        var returnIntent: Intent
        val offerActivity: Intent
        var launcherActivity: Intent

        // RootActivity is passed into the sale screen's intent, with the "Canceled Trial" source,
        // as where to go next.
        val rootActivity = Intent(context, RootActivity::class.java)
        offerActivity =
            UniversalCaldaLinActivity.createIntent(context, rootActivity, "Canceled Trial")
        returnIntent = offerActivity


        launcherActivity = LauncherActivity.createIntent(context, returnIntent, notificationType, fromMap(tracker))
        // NEW_TASK together with CLEAR_TASK starts the launcher in a fresh task and clears any
        // activities the app already had open.
        launcherActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK



        val stackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(launcherActivity)

        // A random request code keeps each PendingIntent apart, so the extras of an older one are
        // not reused.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            context, Random().nextInt(), launcherActivity, PendingIntentFlags.flags()
        )


        val builder = NotificationCompat.Builder(context, PUSH_OFFER_CHANNEL_ID)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId(PUSH_OFFER_CHANNEL_ID)

        // The images are added last, so a failure to decode them still leaves the text
        // notification whole.
        return addEvbeLiaImage(builder)
    }

    /**
     * Decodes a large icon and a big picture from two different drawables; on OutOfMemoryError it
     * returns the builder without either image.
     */
    private fun addEvbeLiaImage(notificationBuilder: NotificationCompat.Builder): NotificationCompat.Builder {
        return try {
            val newYearOfferImg: Bitmap = BitmapFactory
                .decodeResource(context.resources, R.drawable.img_notification_holiday_offer)
            notificationBuilder
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources, R.drawable.ic_notification_holiday_offer
                    )
                )
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(newYearOfferImg))
        } catch (ignored: OutOfMemoryError) {
            // Returning the builder unchanged keeps the notification postable, just without
            // pictures.
            notificationBuilder
        }

    }

    private val daysSinceOnboarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

}

/*
 * Posts a weekly tip notification whose text and tracking name depend on the weekly type of the
 * stored reminder. start() looks up the reminder by a fixed ID and casts it to WeeklyTypeParam. It
 * drops the reminder if the type is null, then posts and tracks it, blocking the calling thread
 * until that finishes and swallowing errors. stop() only subscribes to the ReminderUseCase update.
 * Tapping the notification goes through the launcher to the root screen, or to the story viewer
 * when a story is passed, which start() never does. Two parallel when-blocks map LANDADOR, BATHING
 * and OVULATION, with every other type, null included, falling back to the sleep variant.
 */
package weekly.reminder

import android.app.Application
import android.app.PendingIntent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.analytics.events.AnalyticsScreen
import app.billing.StoryContent
import app.common.StoryId
import app.common.ValueMap
import app.content.StoryEntity
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.meta.ReminderType
import app.metaparams.WeeklyTypeParam
import app.navigation.MenuSection
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.story.GetStoriesByUuidUseCase
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import pendingintent.PendingIntentFlags
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import io.reactivex.Maybe
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.reminder5.ReminderUseCase
import app.util.toBundle
import java.util.Random
import javax.inject.Inject

class WeeklyReminderDelegate(
    component: AppComponent
) : Startable {

    init {
        // Fills the @Inject fields below, so it must run before start() or stop() use them.
        component.holidayComponent.inject(this)
    }

    companion object {
        private const val CHANNEL_WEEKLY_CONTENT = "weekly_channel"
        /**
         * Serves three roles: the key for the reminder lookup, the posted notification ID, and the
         * "reminder_id" extra.
         */
        private const val ID_WEEKLY_REMINDER = 8
    }

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var getSelectedStoriesUseCase: GetStoriesByUuidUseCase

    @Inject
    lateinit var updateWeeklyDateUseCase: ReminderUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    val daysSinceOnboarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    override fun start() {
        // If no reminder is stored, the Maybe is empty and completes. A reminder of another class
        // makes cast throw, and onErrorComplete turns that into completion too. A null weeklyType
        // is filtered out. In each of these cases nothing is posted and start() returns normally.
        getReminderUseCase
            .execute(ID_WEEKLY_REMINDER)
            .cast(WeeklyTypeParam::class.java)
            .filter { weeklyReminder -> weeklyReminder.weeklyType != null }
            .doOnSuccess { weeklyReminder ->
                // The weekly types name no story, so the reminder opens its screen without one.
                showWeeklyNotification(weeklyReminder, null)
            }
            .ignoreElement()
            // Waits for the post, as stop() then moves the stored reminder on to its next type.
            .onErrorComplete()
            .blockingAwait()


    }

    override fun stop() {
        // Subscribes with no handlers and drops the Disposable. The update result is not observed
        // here.
        updateWeeklyDateUseCase.invoke2(null).subscribe()
    }

    /**
     * The value map is built here and shared by the launch intent extras and the analytics event.
     */
    private fun showWeeklyNotification(weeklyReminder: WeeklyTypeParam, storyFirst: StoryEntity?) {
        val valueMap = ValueMap()
        valueMap.putValue("Day in app", daysSinceOnboarding.toString())
        // The channel must exist before postNotification, or Android 8 and later will not show the
        // notification.
        notificationService.createChannel(CHANNEL_WEEKLY_CONTENT, "Weekly notification")
        val storyBuilder =
            createNotificationBuilder(weeklyReminder, storyFirst, valueMap)
        notificationService.postNotification(ID_WEEKLY_REMINDER, storyBuilder)
        trackNotification(weeklyReminder.weeklyType, valueMap)
    }

    private fun createNotificationBuilder(
        weeklyReminderType: WeeklyTypeParam,
        storyFirst: StoryEntity?,
        valueMap: ValueMap
    ): NotificationCompat.Builder {
        val title = context.getString(R.string.weekly_reminder_tip_title)
        // From start() the type is never null, but if it were, the else branch would give the
        // sleep text.
        val text = context.getString(getReminderTextRes(weeklyReminderType.weeklyType))
        val rootIntent = RootActivity.createIntent(context, MenuSection.MY_CYCLE)
        // With no story, the launcher opens the root screen itself. The date is taken when the
        // notification is built, not when it is opened.
        val storyViewerIntent = storyFirst?.let {
            // The rootIntent is passed into the story viewer intent as well as being the fallback
            // target.
            StoryViewerActivity.createIntent(
                context,
                it.id,
                LocalDate.now(),
                true,
                AnalyticsScreen.NOTIFICATION,
                ViewerType.SingleById,
                rootIntent
            )
        } ?: rootIntent
        // The tracking name is the same string that trackNotification uses as the event name.
        val launchIntent = LauncherActivity.newIntentWithParams(
            context,
            storyViewerIntent,
            getTrackingName(weeklyReminderType.weeklyType), valueMap.toBundle()
        ).apply {
            putExtra("reminder_id", ID_WEEKLY_REMINDER)
        }
        TaskStackBuilder.create(context.applicationContext).addNextIntent(launchIntent)
        // The random request code keeps this PendingIntent from matching an earlier one with an
        // equal intent.
        val storyPendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(),
            launchIntent,
            PendingIntentFlags.flags()
        )
        // BigTextStyle shows the whole text when expanded, while setContentText supplies the
        // collapsed line.
        return NotificationCompat.Builder(context, CHANNEL_WEEKLY_CONTENT)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(storyPendingIntent)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            .setContentText(text)
            .setAutoCancel(true)
            .setChannelId(CHANNEL_WEEKLY_CONTENT)
    }

    /**
     * For example, BATHING maps to "WeeklyContent Bathing", while null or any unlisted type maps
     * to "WeeklyContent Sleep". Keep its cases in step with getReminderTextRes.
     */
    private fun getTrackingName(noticedReminderType: ReminderType?): String {

        return when (noticedReminderType) {
            ReminderType.LANDADOR -> "WeeklyContent Landador"
            ReminderType.BATHING -> "WeeklyContent Bathing"
            ReminderType.OVULATION -> "WeeklyContent Ovulation"
            else -> "WeeklyContent Sleep"
        }
    }

    /**
     * Uses the same case split as getTrackingName, so a type's text and its tracking name always
     * fall in the same branch.
     */
    @StringRes
    private fun getReminderTextRes(reminderType: ReminderType?): Int {
        return when (reminderType) {
            ReminderType.LANDADOR -> R.string.weekly_reminder_landador_text
            ReminderType.BATHING -> R.string.weekly_reminder_bathing_text
            ReminderType.OVULATION -> R.string.weekly_reminder_ovulation_text
            else -> R.string.weekly_reminder_sleep_text
        }
    }


    /**
     * Called after posting, with the map already used in the intent bundle, so the event and the
     * launch params carry the same values.
     */
    private fun trackNotification(weeklyType: ReminderType?, valueMap: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent(getTrackingName(weeklyType), valueMap), null
        )
    }
}

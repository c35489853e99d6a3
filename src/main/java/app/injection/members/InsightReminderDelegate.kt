/*
 * Decides each time start runs whether to post a cycle-day insight notification, then posts it.
 * One Maybe chain loads the profile and keeps cycle lengths from 26 to 30. It then refreshes the
 * predicted cycles, finds today's cycle day and keeps days up to 27. The day is wrapped in
 * CycleDayInsight, and the localized text is posted while the English copy goes to analytics. An
 * empty step ends the chain quietly, and errors go to CrashReportingObserver.
 */
package app.injection.members

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.common.ValueMap
import app.common2.CrashReportingObserver
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.dradario.UserProfile
import app.cycle3.CycleDay
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.UpdatePredictedCyclesUseCase
import app.content2.TrackEventUseCase
import app.di.AppComponent
import app.torronix.ShortcutAction
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.util.toBundle
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import javax.inject.Inject
import pendingintent.PendingIntentFlags
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import io.reactivex.Maybe
import reminder.schedule.ReminderScheduler
import java.util.Random

class InsightReminderDelegate(component: AppComponent) : Startable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var updateInsightReminderDateUseCase: ReminderScheduler

    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var reminderStorage: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    @Inject
    lateinit var updatePredictedCyclesUseCase: UpdatePredictedCyclesUseCase

    @Inject
    lateinit var getProfileUseCase: GetUserUseCase

    init {
        // Field injection runs here, so every @Inject field is set before start, stop or
        // currentCycleDay is used.
        component.statisticsComponent.receive(this)
    }

    companion object {}

    /**
     * This value is only used as the "Day in app" analytics value. The use case's Long result is
     * narrowed with toInt.
     */
    val currentCycleDay: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()

    override fun start() {
        // The cycle-length filter comes before the refresh, so the predicted cycles are only
        // updated and looked up for lengths 26 to 30.
        Maybe
            .fromCallable { loadProfile() }
            .map(::profileToId)
            .filter(::isPredictedPhaseDay)
            .flatMap(::updatePredictedCycles)
            .filter(::isEarlyCycleDay)
            .map(::createInsight)
            .doOnSuccess(::showInsight)
            .ignoreElement()
            .subscribe(CrashReportingObserver())
    }

    override fun stop() {
        updateInsightReminderDateUseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

    /**
     * If the profile is null, fromCallable completes empty and every later step is skipped.
     */
    private fun loadProfile() = getProfileUseCase.invokeOrDefaultIfNull(null, null)

    private fun profileToId(it: UserProfile) = it.cycleLength

    /**
     * The range is half-open: lengths 26 through 30 pass, and 25 or 31 are filtered out.
     */
    private fun isPredictedPhaseDay(it: Int) = 26 <= it && it < 31

    // Looks up today's cycle day once the predicted cycles are updated
    private fun updatePredictedCycles(it: Int) = updatePredictedCyclesUseCase
        .runSafe(Unit)
        .andThen(rxMaybe {
            val date = LocalDate.now()
            // If no cycle day is found, the default null makes rxMaybe complete empty, so no
            // insight is built.
            findDayOfCycleUseCase.executeOrDefault(
                FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date),
                null
            )
        })

    /**
     * Any value above 27 would map to null in CycleDayTitleMapper anyway.
     */
    private fun isEarlyCycleDay(it: CycleDay) = it.dayOfCycle <= 27

    private fun createInsight(cycleDay: CycleDay) = CycleDayInsight(
        context,
        cycleDay
    )

    private fun showInsight(insight: CycleDayInsight) {
        // getText has to run before getCachedText because it fills the English cache. A null text
        // means no notification is posted.
        insight.getText()?.run {
            sendNotification(this, insight.getCachedText())
        }
    }

    private fun sendNotification(text: String, textEn: String?) {
        // The same map feeds the analytics event and the extras of the tap intent, so both carry
        // the same Content and "Day in app" values.
        val eventParams = ValueMap().apply {
            putValue("Content", textEn)
            putValue("Day in app", currentCycleDay.toString())
        }
        val channelId = "cycle_insight_channel"
        // The channel is created before each post, so the builder's channel id points at it. The
        // notification id 18 also goes into the tap intent as reminder_id.
        notificationService.createChannel(channelId, "Insight notification")
        notificationService.postNotification(
            18,
            buildNotification(text, eventParams)
        )
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent("Cycle Day Insight", eventParams),
            null
        )
    }

    private fun buildNotification(text: String, eventParams: ValueMap): NotificationCompat.Builder {
        val intent = RootActivity.createIntent(context, ShortcutAction.SHOW_CALENDAR)
        val actionIntent = LauncherActivity.newIntentWithParams(
            context,
            intent,
            "Cycle Day Insight",
            eventParams.toBundle()
        ).apply {
            putExtra("reminder_id", 18)
        }
        val stackBuilder = TaskStackBuilder.create(context.applicationContext)
        stackBuilder.addNextIntent(actionIntent)
        // A random request code keeps each PendingIntent from matching an earlier one built for
        // the same intent.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            actionIntent,
            PendingIntentFlags.flags()
        )

        val channelId = "cycle_insight_channel"
        // The title and the expanded big text show the same localized string.
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(resultPendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setChannelId(channelId)
    }
}

/*
 * Refreshes the small home-screen widgets from a WorkManager job. doWork reads the action and
 * widget type from the input data, then either only records that a widget was enabled or rebuilds
 * the layout. For an update, today's CycleDay is looked up once. The "Small Cycle" type renders it
 * directly through buildCycleViews, while every other type first turns it into period, ovulation
 * and delay counts in getWidgetData and renders those in buildDataViews. The finished RemoteViews
 * go to the provider class that SmallWidgetResolver maps the type to, and the shared today field
 * must be current before updateWidget runs.
 */
package com.gartavio.womancalendar.widget.small.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import analytics.WidgetEnabledEvent
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.di4.WorkerInjector
import pendingintent.PendingIntentFlags
import app.widget.small.SmallWidgetResolver
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import app.cycle3.CycleDay
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import widget.cycle.WidgetData

class SmallWidgetWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var getNextCycleUseCase: GetNextCycleUseCase

    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    /**
     * Set at construction and reset in doWork before each update, so the day lookup and the day
     * differences in getWidgetData measure from the same date.
     */
    private var today = LocalDate.now()

    init {
        // Fills the @Inject fields; the use cases are lateinit, so they must be set here before
        // doWork reaches any of them.
        WorkerInjector.injectWorker(this)
    }

    /**
     * Renders the counts for every type except "Small Cycle". Each count is -1 when unknown. The
     * number shown is the ovulation count on the "Small Ovulation" type, the delay when late, and
     * otherwise the period count.
     */
    private fun buildDataViews(context: Context, widgetType: String, data: WidgetData): RemoteViews {
        val daysTillPeriod = data.daysTillPeriod
        val daysTillOvulation = data.daysTillOvulation
        val delayDay = data.delayDay

        // Defaults shared with buildCycleViews are a blank number, the warning icon, the type's
        // label and background, and a tap that opens the app; later steps only override these.
        return RemoteViews(context.packageName, R.layout.widget_small).apply {
            setTextViewText(R.id.tvDay, "")
            setTextColor(R.id.tvDay, -0x1)
            setImageViewResource(R.id.ivIcon, R.drawable.ic_warn_widget)
            setTextViewText(R.id.tvType, context.resources.getString(SmallWidgetResolver.getAbbrevRes(widgetType)))
            setImageViewResource(R.id.ivBackground, SmallWidgetResolver.getBackgroundRes(widgetType))
            setOnClickPendingIntent(R.id.rlWidget, buildOpenAppIntent(context))

            // All three unknown means there is no cycle data for today, so only the warning icon
            // is shown.
            if (daysTillPeriod == -1 && daysTillOvulation == -1 && delayDay == -1) {
                setViewVisibility(R.id.ivIcon, View.VISIBLE)
                return@apply
            }

            val isOvulation = widgetType == "Small Ovulation"
            val isLate = delayDay > 0
            val isPeriodDay = daysTillPeriod == 0
            val isOvulationDay = daysTillOvulation == 0
            val daysLeft: Int = when {
                isOvulation -> daysTillOvulation
                isLate -> delayDay
                else -> daysTillPeriod
            }

            when {
                isPeriodDay && !isOvulation -> setImageViewResource(R.id.ivIcon, R.drawable.ic_period)
                isOvulationDay && isOvulation -> setImageViewResource(R.id.ivIcon, R.drawable.ic_ovulation)
                // Reached when no icon applies; a count of 0 or -1 here leaves the number blank. A
                // late period-type widget with delayDay 3 shows 3 with the late label and
                // background.
                daysLeft > 0 -> {
                    setTextViewText(R.id.tvDay, String.format(Locale.getDefault(), "%d", daysLeft))

                    if (isLate && !isOvulation) {
                        setTextViewText(R.id.tvType, context.resources.getString(R.string.widget_small_late))
                        setImageViewResource(R.id.ivBackground, R.drawable.bg_small_late_widget)
                    }
                }
            }

            // A true value hides the icon. Traced: on a period-type widget, a period day that is
            // not late gives !(true) = false, so the icon is visible, while ordinary and late days
            // hide it; an ovulation widget shows it on its ovulation day and hides it on other
            // days that are not late through the else branch.
            val icon = when {
                isOvulationDay || isLate || !isOvulation -> !(isPeriodDay && !isLate || isOvulation)
                else -> true
            }
            setViewVisibility(R.id.ivIcon, if (icon) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Renders the "Small Cycle" type straight from today's CycleDay without computing counts.
     * Inside cycleDay?.apply, dayOfCycle belongs to the CycleDay while the set calls still reach
     * the RemoteViews. A null cycleDay keeps the defaults and makes the warning icon visible.
     */
    private fun buildCycleViews(context: Context, widgetType: String, cycleDay: CycleDay?): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_small).apply {
            setTextViewText(R.id.tvDay, "")
            setTextColor(R.id.tvDay, -0x1)
            setImageViewResource(R.id.ivIcon, R.drawable.ic_warn_widget)
            setTextViewText(R.id.tvType, context.resources.getString(SmallWidgetResolver.getAbbrevRes(widgetType)))
            setImageViewResource(R.id.ivBackground, SmallWidgetResolver.getBackgroundRes(widgetType))
            setOnClickPendingIntent(R.id.rlWidget, buildOpenAppIntent(context))

            cycleDay?.apply {
                trackDayOfCycle(dayOfCycle)
                // The shown number is dayOfCycle + 1, so a dayOfCycle of 0 displays 1;
                // trackDayOfCycle receives the value without the shift.
                setTextViewText(R.id.tvDay, String.format(Locale.getDefault(), "%d", dayOfCycle + 1))
                setTextColor(R.id.tvDay, SmallWidgetResolver.getTextColor(context, cycleDay))
                setViewVisibility(R.id.ivIcon, View.GONE)
            } ?: setViewVisibility(R.id.ivIcon, View.VISIBLE)
        }
    }

    private fun buildOpenAppIntent(context: Context): PendingIntent {
        val rootIntent = RootActivity.createIntent(context, "Calendar")
        val pendingIntent = LauncherActivity.newIntentWithNotification(context, rootIntent, "Calendar")
        // A random request code keeps each PendingIntent distinct, since PendingIntents whose
        // intents match apart from extras and share a request code are treated as the same one.
        return PendingIntent.getActivity(context, Random().nextInt(), pendingIntent, PendingIntentFlags.flags())
    }

    /**
     * Turns today's CycleDay into the three counts read by buildDataViews, using -1 for each value
     * it cannot determine; a null day yields all -1.
     */
    private suspend fun getWidgetData(dayOfCycle: CycleDay?): WidgetData {
        dayOfCycle ?: return WidgetData(-1, -1, -1)

        val cycleInfo = dayOfCycle.cycleInfo
        val type = dayOfCycle.dayType

        // A dayType of 1 sets daysTillPeriod to 0 and a dayType of 2 sets daysTillOvulation to 0.
        // For every other type the period count starts at -1 and is filled from the next cycle.
        val isPeriodStarted = type == 1
        val isOvulationStarted = type == 2
        val currentDay = dayOfCycle.dayOfCycle

        var daysTillPeriod = if (isPeriodStarted) 0 else -1
        // Days left to ovulation are the ovulation day minus the current day (ovulation day 14, day
        // 10 gives 4). Once the day passes ovulation (or the cycle has none), -1 forces a lookup in
        // the next cycle.
        var daysTillOvulation = if (isOvulationStarted) 0 else if (cycleInfo.ovulationDay < currentDay) -1 else cycleInfo.ovulationDay - currentDay

        // A missing count triggers one lookup of the following cycle and of the CycleDay on its
        // periodStart date.
        if (daysTillOvulation < 0 || daysTillPeriod < 0) {
            val cycleRange = getNextCycleUseCase.executeOrDefault(cycleInfo.cycleEntity, null)
            // With no next cycle, both values stay as they are.
            if (cycleRange != null) {
                val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(cycleRange.periodStart)
                val nextCycleDay = findDayOfCycleUseCase.executeOrDefault(params, null)

                if (daysTillPeriod < 0) {
                    // Measured from today, not from currentDay: a next periodStart five days after
                    // today gives 5.
                    daysTillPeriod = if (nextCycleDay == null) -1 else ChronoUnit.DAYS.between(today, nextCycleDay.date).toInt()
                }
                if (daysTillOvulation < 0) {
                    // Counted past the next period start: 5 days till period and the next cycle's
                    // ovulation day 14 give 19.
                    daysTillOvulation = nextCycleDay?.cycleInfo?.ovulationDay?.takeIf { it >= 0 }?.let { it + daysTillPeriod } ?: -1
                }
            }
        }

        // Only a day of type 4 gets a delay value, one more than daysFromNextPeriod. Any other
        // type gets -1.
        val show = if (dayOfCycle.dayType == 4) cycleInfo.daysFromNextPeriod(currentDay) + 1 else -1
        return WidgetData(daysTillPeriod, daysTillOvulation, show)
    }

    private fun trackDayOfCycle(dayOfCycle: Int) {
        val event = UserPropertiesEvent.builder()
            .withCycleDay(dayOfCycle)
            .build()
        trackEventUseCase.trackSafely(event)
    }

    private fun trackWidgetEnabled(widgetType: String) {
        trackEventUseCase.trackWithDefault(WidgetEnabledEvent(widgetType), null)
    }

    /**
     * Looks up the CycleDay for today and renders by type. It then replaces the views of every
     * instance of the resolved provider, because updateAppWidget with a ComponentName targets all
     * of them.
     */
    private suspend fun updateWidget(widgetType: String) {
        val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(today)
        val dayOfCycle = findDayOfCycleUseCase.executeOrDefault(params, null)

        val views =  if (widgetType == "Small Cycle")
            buildCycleViews(context, widgetType, dayOfCycle)
        else
            buildDataViews(context, widgetType, getWidgetData(dayOfCycle))

        val widget = SmallWidgetResolver.getWidgetProviderClass(widgetType)
        val componentName = ComponentName(context, widget)

        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)
    }

    override suspend fun doWork(): Result {
        val action = inputData.getString("PARAM_ACTION")
        val widgetType = inputData.getString("PARAM_WIDGET_TYPE")

        // Without a widget type there is nothing to render, so the job fails.
        widgetType ?: return Result.failure()

        // The enabled broadcast only records analytics; the layout is not refreshed on that path.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED == action) {
            trackWidgetEnabled(widgetType)
            return Result.success()
        }

        // Reset right before updateWidget so the lookup and the day differences use the date at
        // run time.
        today = LocalDate.now()
        updateWidget(widgetType)

        return Result.success()
    }

    companion object
}

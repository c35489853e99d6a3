/*
 * A background job that redraws the cycle widget, or only records analytics when the widget is
 * enabled. doWork chooses the path from its input data. On an update it resets today, looks up
 * cycle days for the five dates around it and hands them to a CycleWidgetRenderer. It then pushes
 * the resulting RemoteViews to every CycleWidgetProvider instance. updateWidget must set the
 * renderer and today before buildRemoteViews and bindDayViews read them.
 */
package com.gartavio.womancalendar.widget.cycle.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.gartavio.womancalendar.R
import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import analytics.WidgetEnabledEvent
import app.cycle4.FindDayOfCycleUseCase
import app.di4.WorkerInjector
import source.WorkerSource
import app.ui.utils.dpToPxInt
import app.cycle3.CycleDay
import app.date.DateFormatter
import pendingintent.PendingIntentFlags
import app.ordinal.OrdinalFormatter
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import widget.cycle.CycleWidgetRenderer
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.Random
import java.util.TreeMap
import javax.inject.Inject

class CycleWidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    init {
        // The @Inject fields below are filled here, so they are ready before doWork runs.
        WorkerInjector.injectWorker(this)
    }

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    @Inject
    lateinit var ordinalsFormatter: OrdinalFormatter

    /**
     * Assigned on each updateWidget call; bindDayViews depends on that assignment.
     */
    private lateinit var calendarDecorator: CycleWidgetRenderer

    private val dayViewIds = listOf(R.id.ivDay1, R.id.ivDay2, R.id.ivDay3)

    /**
     * Reset in doWork before each redraw, so the day shown matches run time, not construction
     * time.
     */
    private var today: LocalDate = LocalDate.now()

    override suspend fun doWork(): Result {
        val action = inputData.getString("PARAM_ACTION")
        // Without a widget type the job fails; a missing action takes the redraw path.
        val widgetType = inputData.getString("PARAM_WIDGET_TYPE") ?: return Result.failure()
        if (action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            trackWidgetEnabled(widgetType)
            return Result.success()
        }

        today = LocalDate.now()
        updateWidget()
        return Result.success()
    }

    /**
     * A found cycle day is keyed by its own date rather than the lookup date. Otherwise the lookup
     * date maps to null, including when the use case falls back to its null default.
     */
    private suspend fun getCycleDay(localDate: LocalDate): Pair<LocalDate, CycleDay?> {
        val findCycleDayParams = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(localDate)
        val cycleDay = findDayOfCycleUseCase.executeOrDefault(findCycleDayParams, null)

        return if (cycleDay == null)
                   Pair(localDate, null)
        else
            Pair(cycleDay.date, cycleDay)
    }

    private fun buildRemoteViews(context: Context, cyclesDaysList: TreeMap<LocalDate, CycleDay?>): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_cycle)
        // All three slots are cleared first, because a range clipped to two days leaves one slot
        // unrendered.
        views.setImageViewBitmap(R.id.ivDay1, null)
        views.setImageViewBitmap(R.id.ivDay2, null)
        views.setImageViewBitmap(R.id.ivDay3, null)
        // The range is yesterday to tomorrow, clipped to the current month. On the 1st it covers
        // the 1st to 2nd; on the 31st of a 31-day month it covers the 30th to 31st.
        val previousDate = today.minusDays(1)
        val startDate = if (previousDate.monthValue == today.monthValue)
                            previousDate
        else
            today

        val nextDate = today.plusDays(1)
        val endDate = if (nextDate.monthValue == today.monthValue)
                          nextDate
        else
            today
        val startDay = startDate.dayOfMonth
        val endDay = endDate.dayOfMonth

        views.setOnClickPendingIntent(R.id.rlWidget, createOpenCalendarIntent(context))

        var monthTitle = DateFormatter.formatMonth(YearMonth.from(today), false)
        val widgetTitle = getWidgetTitle(cyclesDaysList)
        if (widgetTitle != null)
            monthTitle = String.format("%s, %s", monthTitle, widgetTitle)

        views.setTextViewText(R.id.tvMonth, monthTitle)

        bindDayViews(views, startDay, endDay)

        return views
    }

    private fun getWidgetTitle(cyclesDaysList: TreeMap<LocalDate, CycleDay?>): String? {
        // Only today's entry is used, and finding it also reports its cycle day to analytics.
        val cycleDay = if (cyclesDaysList.isEmpty()) null else cyclesDaysList[today]
        cycleDay?.let { trackDayOfCycle(it.dayOfCycle) }

        if (cyclesDaysList.isEmpty() || cycleDay == null) {
            return null
        }

        // numeric day type codes of the cycle day
        return when (cycleDay.dayType) {
            1 -> context.resources.getString(R.string.widget_cycle_period)
            2 -> context.resources.getString(R.string.widget_cycle_ovulation)
            4 -> context.resources.getString(R.string.widget_cycle_late)
            else -> null
        }
    }

    /**
     * A random request code keeps this PendingIntent from matching an earlier one with an equal
     * intent.
     */
    private fun createOpenCalendarIntent(context: Context) =
        LauncherActivity.newIntentWithNotification(context, RootActivity.createIntent(context, "Calendar"), "Calendar")
            .let { PendingIntent.getActivity(context, Random().nextInt(), it, PendingIntentFlags.flags()) }

    private fun bindDayViews(remoteViews: RemoteViews, startDay: Int, endDay: Int) {
        var localDate = today.withDayOfMonth(startDay)
        val todayDay = today.dayOfMonth
        // Starts at the middle slot only when today is the 1st (range 1..2), so today stays
        // centred and the first slot stays empty. On the last day the range ends at today, leaving
        // the third slot empty.
        var j = if (endDay - startDay == 1 && startDay == todayDay)
                    1
        else
            0

        for (i in startDay..endDay) {
            val cycleDayView: Int = dayViewIds[j]
            calendarDecorator.renderDayOfMonth(remoteViews, cycleDayView, localDate.dayOfMonth)
            j++
            localDate = localDate.plusDays(1)
        }
    }

    private fun trackDayOfCycle(dayOfCycle: Int) {
        trackEventUseCase.trackSafely(UserPropertiesEvent.builder().withCycleDay(dayOfCycle).build())
    }

    private fun trackWidgetEnabled(widgetType: String) {
        trackEventUseCase.trackWithDefault(WidgetEnabledEvent(widgetType), null)
    }

    private suspend fun updateWidget() {
        val source = WorkerSource(context)
        calendarDecorator = CycleWidgetRenderer(
            ordinalsFormatter, context.resources, source, today, 60.dpToPxInt(), 29.dpToPxInt(),
        )

        // Five dates, two on each side of today, are fetched, though at most three are drawn.
        val daysDates = (-2..2).map { i -> today.plusDays(i.toLong()) }

        // associate keeps the last pair for a repeated key, so two lookups returning the same
        // cycle date leave only the later one.
        val days = daysDates.map { date -> getCycleDay(date) }.associate { it.first to it.second }

        val cyclesDaysList = TreeMap(days)

        calendarDecorator.setCycleDays(cyclesDaysList)

        val views = buildRemoteViews(context, cyclesDaysList)

        val componentName = ComponentName(context, CycleWidgetProvider::class.java)
        // Every instance of the provider receives the same views.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)

        return
    }
}

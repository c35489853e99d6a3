/*
 * Draws the calendar home-screen widget in the background. doWork reads the action, widget type
 * and optional height, and only for render actions picks the big or small layout and rebuilds the
 * whole view tree. Rendering loads this month's cycle days and today's note count and gives them
 * to a CycleWidgetRenderer. It then fills the weekday headers and day cells of RemoteViews and
 * pushes them to every CalendarWidgetProvider instance. The renderer and the weekday column order
 * are worker state, so both must be set before any day cell is drawn.
 */
package com.gartavio.womancalendar.widget.calendar.ui

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.event.UserPropertiesEvent
import app.cycle4.GetDaysOfCyclesUseCase
import app.di4.WorkerInjector
import app.ordinal.OrdinalFormatter
import app.ui.utils.dpToPxInt
import app.widget.CalendarViewIds
import app.widget.CalendarWidgetTheme
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import app.common.KeyValueStore
import analytics.TrackEventUseCase
import app.cycle3.CycleDay
import app.date.DateFormatter
import app.notes.interactor.GetAllNotesCountForDayUseCase
import pendingintent.PendingIntentFlags
import analytics.WidgetEnabledEvent
import widget.cycle.CycleWidgetRenderer
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

class CalendarWidgetWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * The reference date for the layout and the renderer. It is set at construction and again at
     * the start of each render run.
     */
    private var today: LocalDate

    private val appContext: Context
    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase
    @Inject
    lateinit var ordinalsFormatter: OrdinalFormatter
    @Inject
    lateinit var getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase
    @Inject
    lateinit var keyValueStorage: KeyValueStore
    @Inject
    lateinit var getAllNotesCountForDayUseCase: GetAllNotesCountForDayUseCase
    private lateinit var calendarDecorator: CycleWidgetRenderer

    /**
     * The weekday columns in locale order, filled by bindWeekdayHeaders. bindDays turns a date's
     * weekday into a column index through this list.
     */
    private val weekDays = ArrayList<DayOfWeek>()

    /**
     * Injection runs in the constructor, so the lateinit collaborators are set before doWork uses
     * them.
     */
    init {
        today = LocalDate.now()
        appContext = context

        WorkerInjector.injectWorker(this)
    }

    private fun buildRemoteViews(context: Context, isBigWidget: Boolean, notes: Int): RemoteViews {
        // Built fresh on each run. The reset below clears only the first two rows of every column,
        // which are the rows the small layout shows.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_calendar)

        // Calendar
        val daysOfMonthCount = YearMonth.now().lengthOfMonth()
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // The start of the locale's week that contains today. For example, Wednesday the 10th with
        // Monday-first weeks gives Monday the 8th.
        val firstDayOfWeekForToday = today.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))

        // reset calendar views
        CalendarViewIds.dayLineViewIds.forEach { line ->
            remoteViews.setImageViewBitmap(line[0], null)
            remoteViews.setImageViewBitmap(line[1], null)
        }

        remoteViews.setTextViewTextSize(R.id.tvDayOfCycle, TypedValue.COMPLEX_UNIT_SP, if (isBigWidget) 28F else 20F)
        remoteViews.setViewVisibility(R.id.llNotesCount, if (isBigWidget) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.ibTopEdit, if (isBigWidget) View.GONE else View.VISIBLE)
        remoteViews.setViewVisibility(R.id.ibBottomEdit, if (isBigWidget) View.VISIBLE else View.GONE)

        // False when the week start falls in the previous month. The small layout then starts at
        // the 1st.
        val isCurrentMonth = firstDayOfWeekForToday.monthValue == today.monthValue
        val firstDay = if (isBigWidget || !isCurrentMonth) 1 else firstDayOfWeekForToday.dayOfMonth
        // The small layout ends at the month's end if fewer than 13 days follow the week start,
        // otherwise at week start plus 13 days. With the 8th as start in a 30-day month, 22 days
        // remain, so it ends on the 21st and fills exactly two rows.
        val lastDay = if (isBigWidget || ChronoUnit.DAYS.between(firstDayOfWeekForToday, today.withDayOfMonth(daysOfMonthCount)) < 13)
            daysOfMonthCount else firstDayOfWeekForToday.plusDays(13).dayOfMonth

        remoteViews.setViewVisibility(R.id.llWeek3, if (isBigWidget) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.llWeek4, if (isBigWidget) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.llWeek5, if (isBigWidget) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.llWeek6, if (isBigWidget) View.VISIBLE else View.GONE)

        remoteViews.setTextViewText(R.id.tvNotesCount, context.resources.getString(
                R.string.widget_calendar_notes_count, context.resources.getQuantityString(R.plurals.widget_calendar_notes, notes, notes)))

        remoteViews.setOnClickPendingIntent(R.id.rlWidget, createPendingIntent(context, "Calendar"))
        val editIntent = createPendingIntent(context, "Edit")
        remoteViews.setOnClickPendingIntent(R.id.ibTopEdit, editIntent)
        remoteViews.setOnClickPendingIntent(R.id.ibBottomEdit, editIntent)
        remoteViews.setOnClickPendingIntent(R.id.llNotesCount, createPendingIntent(context, "Note"))

        bindDays(remoteViews, firstDayOfWeekForToday, firstDay, lastDay)

        return remoteViews
    }

    private fun createPendingIntent(context: Context, widgetAction: String): PendingIntent {
        val rootIntent = RootActivity.createIntent(context, widgetAction)
        val notificationIntent = LauncherActivity.newIntentWithNotification(context, rootIntent, widgetAction)

        // A fresh random request code keeps the three PendingIntents apart, so matching intents
        // are not merged into one existing PendingIntent.
        val requestCode = Random().nextInt()
        return PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntentFlags.flags())
    }

    @SuppressLint("ApplySharedPref")
    private fun isBigWidget(height: Int): Boolean {
        // A height of -1 means none was given, so the stored height is used, or 282 if none is
        // stored. 282 is also the big-layout threshold.
        var temp = keyValueStorage.getInt("widget_height", 282)
        if (height != -1) {
            temp = height
        }

        // Only a real, nonzero height is stored. A height of 200 is saved and gives the small
        // layout, and a later run with -1 reads 200 and stays small. A height of 0 gives the small
        // layout but leaves the stored value unchanged.
        if (temp != 0 && height != -1) {
            keyValueStorage.setInt("widget_height", temp)
        }

        return temp >= 282
    }

    /**
     * Each date is placed by weekday column and week row. The column comes from weekDays, and the
     * row advances after the last column, so a small two-week range stays in rows 0 and 1.
     */
    private fun bindDays(remoteViews: RemoteViews, firstDayOfWeekForToday: LocalDate, firstDay: Int, lastDay: Int) {
        // fill days of week
        bindWeekdayHeaders(remoteViews, firstDayOfWeekForToday)

        // fill days of month
        var day = today.withDayOfMonth(firstDay)
        var weekRow = 0
        for (dayOfMonth in firstDay..lastDay) {
            val dayOfWeek = day.dayOfWeek
            val position = weekDays.indexOf(dayOfWeek)
            val viewId = CalendarViewIds.dayLineViewIds[position][weekRow]
            // Depends on updateWidget having created calendarDecorator and given it the cycle
            // days.
            calendarDecorator.renderDayOfMonth(remoteViews, viewId, day.dayOfMonth)
            if (position == 6) weekRow++

            day = day.plusDays(1)
        }
    }

    /**
     * Columns start at the locale's first weekday, so header i and column i of the day grid show
     * the same weekday.
     */
    private fun bindWeekdayHeaders(remoteViews: RemoteViews, firstDayOfWeekForToday: LocalDate) {
        var dayOfWeek = firstDayOfWeekForToday

        for (i in 0 until 7) {
            weekDays.add(dayOfWeek.dayOfWeek)

            remoteViews.setTextViewText(CalendarViewIds.getDayOfWeekViewId(i),
                    DateFormatter.formatWeekdayNarrow(dayOfWeek.dayOfWeek).uppercase(Locale.getDefault()))
            dayOfWeek = dayOfWeek.plusDays(1)
        }

    }

    private fun trackCycleDay(dayOfCycle: Int) {
        val event = UserPropertiesEvent.builder()
                .withCycleDay(dayOfCycle)
                .build()

        trackEventUseCase.track(event)
    }

    private fun trackWidgetEnabled(widgetType: String) {
        trackEventUseCase.trackWithDefault(WidgetEnabledEvent(widgetType), null)
    }

    private suspend fun updateWidget(isBigWidget: Boolean) {
        val widgetTheme = CalendarWidgetTheme(appContext)
        val resources = appContext.resources
        val center = 40.dpToPxInt()
        val strokeWidth = 15.dpToPxInt()

        calendarDecorator = CycleWidgetRenderer(
                ordinalsFormatter,
                resources,
                widgetTheme,
                today,
                center,
                strokeWidth)
        val notesCount: Int

        val daysOfCycleList = getDaysOfCyclesUseCase.executeOrDefault(null, emptyList())
        val month = YearMonth.now()
        // Keeps only days of the current calendar month, keyed and sorted by date. If two entries
        // share a date, associateBy keeps the later one.
        val map: TreeMap<LocalDate, CycleDay?> = TreeMap(daysOfCycleList
                .filter { day -> day.date.month == month.month && day.date.year == month.year }
                .associateBy { day -> day.date }
                .toSortedMap())

        notesCount = getAllNotesCountForDayUseCase.executeOrDefault(today, 0)
        // Null when today has no cycle entry, in which case no cycle-day event is tracked.
        val currentDay: CycleDay? = if (map.isEmpty()) null else map[today]

        if (currentDay != null) {
            trackCycleDay(currentDay.dayOfCycle)
        }

        // Must come before buildRemoteViews, because this renderer draws its day cells.
        calendarDecorator.setCycleDays(map)

        val remoteViews = buildRemoteViews(appContext, isBigWidget, notesCount)
        val name = ComponentName(appContext, CalendarWidgetProvider::class.java)
        // Updating by component name applies the same views to every placed instance.
        AppWidgetManager.getInstance(appContext).updateAppWidget(name, remoteViews)
    }

    override suspend fun doWork(): Result {
        val action = inputData.getString("PARAM_ACTION")
        val type = inputData.getString("PARAM_WIDGET_TYPE")
        if (type == null) {
            return Result.failure()
        }
        val widgetHeight = inputData.getInt("PARAM_WIDGET_HEIGHT", -1)

        // Enabling only records analytics. Drawing happens through the update actions.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED == action) {
            trackWidgetEnabled(type)
            return Result.success()
        }

        // This action draws nothing, since the provider queues an update action for option
        // changes.
        if (AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED == action) {
            return Result.success()
        }

        // Recomputed just before rendering, so the layout and the renderer use the current date.
        today = LocalDate.now()
        val isBigWidget = isBigWidget(widgetHeight)
        updateWidget(isBigWidget)

        return Result.success()
    }

    companion object

}

/*
 * Renders the doubled widget in a background coroutine. doWork reads the action and widget type
 * from its input. getWidgetData asks the cycle use cases where today falls in the cycle and
 * reduces that to three day counts, where -1 means unknown or not applicable. buildWidgetViews
 * turns those counts into RemoteViews, and updateWidget pushes them to every instance of
 * DoubledWidgetProvider. Dependencies are injected in init, so the lateinit use cases are set
 * before doWork runs, and an enable action only logs analytics without drawing.
 */
package com.gartavio.womancalendar.widget.doubled.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.WidgetEnabledEvent as WidgetAddedEvent
import app.analytics.event.UserPropertiesEvent
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.di4.WorkerInjector
import pendingintent.PendingIntentFlags
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import widget.cycle.WidgetData
import java.util.Locale
import java.util.Random
import javax.inject.Inject

class DoubledWidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Set at construction and set again at the start of each update in doWork, so getWidgetData
     * measures from the day the work runs.
     */
    private var today: LocalDate = LocalDate.now()

    init {
        WorkerInjector.injectWorker(this)
    }

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase
    @Inject
    lateinit var getNextCycleUseCase: GetNextCycleUseCase
    @Inject
    lateinit var findDayOfCycleUseCase: FindDayOfCycleUseCase

    private fun buildWidgetViews(context: Context, widgetData: WidgetData): RemoteViews {
        val daysTillPeriod = widgetData.daysTillPeriod
        val daysTillOv = widgetData.daysTillOvulation
        val delayDay = widgetData.delayDay

        // Each run builds a fresh RemoteViews that replaces the whole widget, so every text and
        // image is first set to its default here; the branches below override only what applies.
        val views = RemoteViews(context.packageName, R.layout.widget_doubled)

        views.setTextViewText(R.id.tvDaysTillPeriod, "")
        views.setTextViewText(R.id.tvDaysTillOvulation, "")
        views.setImageViewResource(R.id.ivPeriodWarn, R.drawable.ic_warn_widget)
        views.setImageViewResource(R.id.ivOvulationWarn, R.drawable.ic_warn_widget)
        views.setImageViewResource(R.id.ivPeriodBackground, R.drawable.bg_widget_doubled_period)

        val clickIntent = createClickIntent(context)
        views.setOnClickPendingIntent(R.id.llWidget, clickIntent)

        // No known counts, as when today has no day-of-cycle entry: both warning icons show and
        // both texts stay empty.
        if (daysTillPeriod < 0 && daysTillOv < 0 && delayDay < 0) {
            views.setViewVisibility(R.id.ivPeriodWarn, View.VISIBLE)
            views.setViewVisibility(R.id.ivOvulationWarn, View.VISIBLE)
            return views
        }

        when {
            // Order matters: a period day wins over a delay, and a delay wins over a countdown.
            // For example, delayDay 3 shows the plural text for 3 with the 3 enlarged and switches
            // to the late background, even if daysTillPeriod is also positive.
            daysTillPeriod == 0 -> views.setImageViewResource(R.id.ivPeriodWarn, R.drawable.ic_period)
            delayDay > 0 -> {
                val delayDaysText = context.resources.getQuantityString(R.plurals.days, delayDay, delayDay)
                views.setTextViewText(R.id.tvDaysTillPeriod, highlightNumber(delayDaysText, delayDay))
                views.setImageViewResource(R.id.ivPeriodBackground, R.drawable.bg_widget_doubled_late)
            }
            daysTillPeriod > 0 -> {
                val daysTillPeriodText = context.resources.getQuantityString(R.plurals.days, daysTillPeriod, daysTillPeriod)
                views.setTextViewText(R.id.tvDaysTillPeriod, highlightNumber(daysTillPeriodText, daysTillPeriod))
            }
        }

        // The period icon shows only when neither a countdown nor a delay is shown. On a period
        // day it holds ic_period. With daysTillPeriod -1 and no delay it holds the warning image.
        // With daysTillPeriod 5 it is hidden and the text shows instead.
        views.setViewVisibility(R.id.ivPeriodWarn,  if(!(daysTillPeriod <= 0 && delayDay <= 0)) View.GONE else View.VISIBLE)

        when {
            daysTillOv == 0 -> views.setImageViewResource(R.id.ivOvulationWarn, R.drawable.ic_ovulation)
            daysTillOv > 0 -> {
                val daysTillOvulationText = context.resources.getQuantityString(R.plurals.days, daysTillOv, daysTillOv)
                views.setTextViewText(R.id.tvDaysTillOvulation, highlightNumber(daysTillOvulationText, daysTillOv))
            }
        }

        // Same rule for ovulation: a count of 0 shows ic_ovulation, -1 shows the warning image,
        // and a positive count hides the icon and shows its text.
        views.setViewVisibility(R.id.ivOvulationWarn, if(daysTillOv <= 0) View.VISIBLE else View.GONE)

        return views
    }

    private fun applyHighlightSpan(
        spannableString: SpannableString,
        start: Int,
        end: Int
    ) {
        // AbsoluteSizeSpan with dip set to true sizes the digits at 24dp; both spans cover exactly
        // the number's characters.
        spannableString.setSpan(
            AbsoluteSizeSpan(24, true),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    private fun highlightNumber(info: String, number: Int): SpannableString {
        // The number is formatted with the default locale so it can be searched for in the
        // localized plural text; indexOf finds its first occurrence. For example, "12 days" gives
        // start 0 and end 2.
        val itemNumber: String = java.lang.String.format(Locale.getDefault(), "%d", number)
        val spannableString = SpannableString(info)
        val position = info.indexOf(itemNumber)
        val end = position + itemNumber.length
        if (position < 0) {
            // If the number is not found in the text, we just return the text itself.
            return spannableString
        }
        applyHighlightSpan(spannableString, position, end)
        return spannableString
    }

    private fun createClickIntent(context: Context): PendingIntent {
        val rootIntent = LauncherActivity.newIntentWithNotification(
            context,
            RootActivity.createIntent(context, "Calendar"),
            "Calendar"
        )
        // A random request code makes each call create a separate PendingIntent rather than match
        // one already registered for an equal intent.
        return PendingIntent.getActivity(
            context,
            Random().nextInt(),
            rootIntent,
            PendingIntentFlags.flags()
        )
    }

    private suspend fun getWidgetData(): WidgetData {
        // A null result yields all three counts as -1, which buildWidgetViews shows as both
        // warnings.
        val todayEvent = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(today), null)
            ?: return WidgetData(-1, -1, -1)

        // Reports the current cycle day as a user property on every update that finds today's
        // entry.
        trackDayOfCycle(todayEvent.dayOfCycle)

        val todayCycle = todayEvent.cycleInfo

        var daysTillPeriod = -1
        var daysTillOv = -1

        // type 1: period day
        if (todayEvent.dayType == 1) {
            daysTillPeriod = 0
        }
        // type 2: ovulation day
        if (todayEvent.dayType == 2) {
            daysTillOv = 0
        } else {
            // For example, ovulationDay 14 on dayOfCycle 10 gives 4. A day past ovulation (or a
            // cycle without one) gives -1.
            daysTillOv = if(todayCycle.ovulationDay < todayEvent.dayOfCycle) -1 else todayCycle.ovulationDay - todayEvent.dayOfCycle
        }

        // A -1 value is filled from the next cycle. Without a next cycle, both keep their values.
        if (daysTillOv < 0 || daysTillPeriod < 0) {
            // The next cycle's first day is looked up as its own day-of-cycle event. If that
            // lookup returns null, both missing counts become -1.
            val nextCycle = getNextCycleUseCase.executeOrDefault(todayCycle.cycleEntity, null)
            if (nextCycle != null) {
                val nextCycleFirstDay = nextCycle.periodStart
                val nextCycleFirstDayEvent = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(nextCycleFirstDay), null)
                if (daysTillPeriod < 0) {
                    daysTillPeriod = nextCycleFirstDayEvent?.let {
                        // ChronoUnit.DAYS.between counts whole days from today to that event's
                        // date, so a first day 12 days ahead gives 12.
                        ChronoUnit.DAYS.between(today, nextCycleFirstDayEvent.date).toInt()
                    } ?: -1
                }
                if (daysTillOv < 0) {
                    // This reads daysTillPeriod, so it must run after the block above. For
                    // example, 12 days till period and the next ovulation day 14 give 26.
                    daysTillOv = nextCycleFirstDayEvent?.cycleInfo?.ovulationDay?.takeIf { it >= 0 }?.let { daysTillPeriod + it } ?: -1
                }
            }
        }

        // type 4: delayed period
        val delayed=  todayEvent.dayType == 4

        // -1 means no delay. Only type 4 days get a value, one more than todayCycle.daysFromNextPeriod.
        var delayDay = -1
        if (delayed) {
            delayDay = todayCycle.daysFromNextPeriod(todayEvent.dayOfCycle) + 1
        }
        // Argument order is period, ovulation, delay, the order of the fields buildWidgetViews
        // reads.
        return WidgetData(daysTillPeriod, daysTillOv, delayDay)
    }

    private fun trackDayOfCycle(dayOfCycle: Int) {
        val event = UserPropertiesEvent.builder()
            .withCycleDay(dayOfCycle)
            .build()

        trackEventUseCase.trackSafely(event)
    }

    private fun trackWidgetAdded(widgetType: String) {
        val event = WidgetAddedEvent(widgetType)
        trackEventUseCase.trackWithDefault(event, null)
    }

    companion object {}

    /**
     * Updating by component name gives all placed instances of the provider the same views.
     */
    private suspend fun updateWidget() {
        val data = getWidgetData()
        val views = buildWidgetViews(context, data)
        val name = ComponentName(context, DoubledWidgetProvider::class.java)
        val widgetManager = AppWidgetManager.getInstance(context)
        widgetManager.updateAppWidget(name, views)
    }

    override suspend fun doWork(): Result {
        val action = inputData.getString("PARAM_ACTION")
        // Without a widget type the work fails before anything is drawn. A null action is allowed
        // and falls through to a normal update.
        val widgetType = inputData.getString("PARAM_WIDGET_TYPE") ?: return Result.failure()

        // An enable action only records the widget-added event and skips rendering; the provider's
        // onEnabled enqueues a separate update.
        if (action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            trackWidgetAdded(widgetType)
            return Result.success()
        }

        today = LocalDate.now()
        updateWidget()

        return Result.success()
    }
}

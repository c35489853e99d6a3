package com.gartavio.womancalendar.widget.calendar.ui

import host.ProviderWidgetManager
import host.runUntil
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.ui.utils.LocaleStrings
import app.widget.CalendarViewIds
import app.widget.CalendarWidgetTheme
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class], qualifiers = "en-rUS")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarWidgetWorkerTest {

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun aPlacedWidgetShowsTodaysCycleDay() {
        // Of two zones 25 hours apart, one has a today that is not a Sunday, the week's first day here.
        TimeZone.setDefault(listOf("Pacific/Kiritimati", "Pacific/Pago_Pago").map { TimeZone.getTimeZone(it) }
            .first { java.time.LocalDate.now(it.toZoneId()).dayOfWeek != java.time.DayOfWeek.SUNDAY })
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { cycleLength = 28; isAutoCycleLength = false }
        // A period that started yesterday and lasts five days.
        val start = LocalDate.now().minusDays(1)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which queues the worker.
        val widgetId = widgets.createWidget(CalendarWidgetProvider::class.java, R.layout.widget_calendar)
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosByTag("TAG_UPDATE_CALENDAR_WIDGET_${AppWidgetManager.ACTION_APPWIDGET_UPDATE}_IMMEDIATE").get() }
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })

        // Yesterday was the cycle's first day, so today is its second.
        val header = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tvDayOfCycle).text.toString()
        assertEquals(app.getString(R.string.day_info_header_cycle_day, LocaleStrings.getStrings().format(2)), header)
        // The launcher makes it small (its options' height below the big one's 282 dp).
        val placed = work().map { it.id }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, CalendarWidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110) }))
        runUntil { work().any { it.id !in placed } && work().all { it.state.isFinished } }
        // The small widget's two weeks start with today's, so of its shown rows, today is ringed in the first, in its
        // weekday's column.
        val ring = CalendarWidgetTheme(app).getTodayCircleColor()
        val widget = widgets.getViewFor(widgetId)
        val ringed = CalendarViewIds.dayLineViewIds.flatMapIndexed { column, rows ->
            rows.mapIndexedNotNull { row, id ->
                val day = widget.findViewById<ImageView>(id).takeIf { (it.parent as View).visibility == View.VISIBLE }
                val bitmap = (day?.drawable as? BitmapDrawable)?.bitmap
                (column to row).takeIf { bitmap != null && (0 until bitmap.width).any { x -> (0 until bitmap.height).any { y -> bitmap.getPixel(x, y) == ring } } }
            }
        }
        assertEquals(listOf(LocalDate.now().dayOfWeek.value % 7 to 0), ringed)
    }
}

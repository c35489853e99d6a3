/*
 * Places the cycle widget through the shadowed widget manager and checks what its worker drew. The
 * shared helper pins a 28-day cycle, stores a period that began yesterday, places the widget and
 * waits for the work tagged with the widget, the update action and IMMEDIATE. It asserts that
 * exactly one job succeeded and returns the drawn view. One test reads the month title with its
 * period label. The other, with native graphics, scans the first day's image for white pixels. The
 * default time zone is saved at construction and restored after each test, since one test changes
 * it.
 */
package com.gartavio.womancalendar.widget.cycle.ui

import host.ProviderWidgetManager
import host.runUntil
import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.date.DateFormatter
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class])
class CycleWidgetWorkerTest {

    private val zone = TimeZone.getDefault()
    /**
     * The application is read once per test instance and serves both the helper's set-up and the
     * tests' string lookups.
     */
    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    // A period that started yesterday and lasts five days; placing the widget calls the provider's onUpdate, which
    // queues the worker.
    private fun placeWidgetInAPeriodThatStartedYesterday(): View {
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // A fixed length of 28 with auto length off keeps the profile's cycle length from being
        // derived from the stored cycles.
        profiles.current = profiles.current.apply { cycleLength = 28; isAutoCycleLength = false }
        val start = LocalDate.now().minusDays(1)
        // The end is start plus 4 days, inclusive, covering yesterday through three days from now,
        // so today falls inside the period.
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(CycleWidgetProvider::class.java, R.layout.widget_cycle)
        val workManager = WorkManager.getInstance(app)
        // The lambda queries again on each call, so every check sees the current work states
        // rather than an old snapshot.
        val work = { workManager.getWorkInfosByTag("TAG_UPDATE_CYCLE_WIDGET_${AppWidgetManager.ACTION_APPWIDGET_UPDATE}_IMMEDIATE").get() }
        // The isNotEmpty test is needed because all on an empty list is true, which would end the
        // wait before the job was even queued.
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }
        // Comparing to a one-item list also asserts that exactly one job ran under this tag.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })
        return widgets.getViewFor(widgetId)
    }

    @Test
    fun aPlacedWidgetShowsThatTodayIsAPeriodDay() {
        val title = placeWidgetInAPeriodThatStartedYesterday().findViewById<TextView>(R.id.tvMonth).text.toString()
        val month = DateFormatter.formatMonth(YearMonth.now(), false)
        // The expected title is the formatted current month, a comma and space, then the period
        // label.
        assertEquals("$month, ${app.getString(R.string.widget_cycle_period)}", title)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePeriodsFirstDayShowsItsNumberInWhite() {
        // Of two zones 25 hours apart, one has a today that is not the month's first, so yesterday is drawn first.
        TimeZone.setDefault(listOf("Pacific/Kiritimati", "Pacific/Pago_Pago").map { TimeZone.getTimeZone(it) }
            .first { java.time.LocalDate.now(it.toZoneId()).dayOfMonth != 1 })
        // ivDay1 holds the first drawn day; with today not the 1st, that is yesterday, the
        // period's first day.
        val day = placeWidgetInAPeriodThatStartedYesterday().findViewById<ImageView>(R.id.ivDay1)
        val bitmap = (day.drawable as BitmapDrawable).bitmap
        // Any single white pixel anywhere in the bitmap passes, so the check does not depend on
        // where the number is drawn.
        assertTrue((0 until bitmap.width).any { x -> (0 until bitmap.height).any { y -> bitmap.getPixel(x, y) == Color.WHITE } })
    }
}

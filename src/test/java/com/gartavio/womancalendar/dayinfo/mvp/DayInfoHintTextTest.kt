package com.gartavio.womancalendar.dayinfo.mvp

import android.content.Intent
import android.widget.TextView
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.calendar.CalendarView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import com.gartavio.womancalendar.dayinfo.ui.DayInfoView
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DayInfoHintTextTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun onlyALateDayReadsAsADelayOtherDaysShowThePregnancyChance() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Three 28-day cycles; the last started 30 days ago, so today is its first late day.
        val lastStart = LocalDate.now().minusDays(30)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        val calendar = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup().get()
        val dayInfo = waitFor { calendar.findViewById<DayInfoView>(R.id.dayInfoView) }!!
        val hint = dayInfo.findViewById<TextView>(R.id.hintText)
        // The calendar's first load ends by selecting its own date (today) in the sheet, setting its day listener then:
        // a date set here before that would be taken back.
        val calendarView = calendar.findViewById<CalendarView>(R.id.calendarView)
        waitFor { CalendarView::class.java.getDeclaredField("daySelectionListener").apply { isAccessible = true }.get(calendarView) }

        fun hintFor(date: LocalDate, expected: String): String? {
            dayInfo.setSelectedDate(date)
            return waitFor { hint.text.toString().takeIf { it == expected } } ?: hint.text.toString()
        }
        // Day 10 of the last cycle: before the fertile window.
        assertEquals(app.getString(R.string.day_info_pregnancy_chance_low), hintFor(lastStart.plusDays(9), app.getString(R.string.day_info_pregnancy_chance_low)))
        // Its ovulation day (index 14).
        assertEquals(app.getString(R.string.day_info_pregnancy_chance_high), hintFor(lastStart.plusDays(14), app.getString(R.string.day_info_pregnancy_chance_high)))
        // Today, past the two days' grace: delay day 1.
        assertEquals(app.getString(R.string.day_info_delay, 1), hintFor(LocalDate.now(), app.getString(R.string.day_info_delay, 1)))
    }
}

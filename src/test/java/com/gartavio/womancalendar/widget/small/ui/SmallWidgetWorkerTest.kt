/*
 * Places the small widgets over stored cycles and checks the day counts their workers draw. Each
 * createWidget call triggers the provider's onUpdate, which queues work tagged
 * TAG_UPDATE_<widget>_<action>_IMMEDIATE. runUntil then pumps until that work is done, and
 * getViewFor returns the view the worker drew. The first test has one period that began yesterday
 * and expects cycle day 2 on the small cycle widget. The second stores three 28-day cycles and
 * places both the small ovulation widget and the doubled widget. It waits for both jobs, then
 * expects 7 days to ovulation on both and 21 to the next period on the doubled one.
 */
package com.gartavio.womancalendar.widget.small.ui

import host.ProviderWidgetManager
import host.runUntil
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.widget.doubled.ui.DoubledWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class])
class SmallWidgetWorkerTest {

    @Test
    fun aPlacedSmallCycleWidgetShowsTodaysCycleDay() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // A period that started yesterday: today is cycle day 2.
        val start = LocalDate.now().minusDays(1)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which queues the worker.
        val widgetId = widgets.createWidget(SmallCycleWidgetProvider::class.java, R.layout.widget_small)
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosByTag("TAG_UPDATE_SMALL_CYCLE_WIDGET_${AppWidgetManager.ACTION_APPWIDGET_UPDATE}_IMMEDIATE").get() }
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }
        // distinct folds repeated states together, so this passes whether one or several jobs ran,
        // as long as every one succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state }.distinct())

        // Yesterday was cycle day 1, so today is shown as "2".
        assertEquals("2", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tvDay).text.toString())
    }

    @Test
    fun theOvulationWidgetsCountTheDaysToOvulation() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // Three 28-day cycles, the last started 7 days ago: ovulation (day 15) is 7 days away, the
        // next period 21.
        val lastStart = LocalDate.now().minusDays(7)
        runBlocking {
            // it = 0, 1, 2 give starts 56, 28 and 0 days before lastStart, oldest first and 28
            // days apart. Today is lastStart + 7, which is cycle day 8. Day 15 is 15 − 8 = 7 days
            // away, and the next start, lastStart + 28, is 21 days away.
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val small = widgets.createWidget(SmallOvulationWidgetProvider::class.java, R.layout.widget_small)
        val doubled = widgets.createWidget(DoubledWidgetProvider::class.java, R.layout.widget_doubled)
        val workManager = WorkManager.getInstance(app)
        val work = { listOf("SMALL_OVULATION_WIDGET", "DOUBLED_WIDGET").flatMap {
            workManager.getWorkInfosByTag("TAG_UPDATE_${it}_${AppWidgetManager.ACTION_APPWIDGET_UPDATE}_IMMEDIATE").get()
        } }
        // The wait needs exactly two jobs, one per tag, all finished before the views are read.
        runUntil { work().size == 2 && work().all { it.state.isFinished } }

        assertEquals("7", widgets.getViewFor(small).findViewById<TextView>(R.id.tvDay).text.toString())
        val doubledView = widgets.getViewFor(doubled)
        // substringBefore(" ") keeps only the leading number, so the words after it do not matter;
        // text with no space is kept whole.
        assertEquals("7", doubledView.findViewById<TextView>(R.id.tvDaysTillOvulation).text.toString().substringBefore(" "))
        assertEquals("21", doubledView.findViewById<TextView>(R.id.tvDaysTillPeriod).text.toString().substringBefore(" "))
    }
}

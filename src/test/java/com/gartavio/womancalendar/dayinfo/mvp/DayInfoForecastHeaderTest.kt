/*
 * Checks that the main calendar shows the early-luteal forecast header when today's forecast point
 * is in the HighLuteal part of the luteal phase. The forecast is put into the app component's
 * store before the activity is built, with a local backend running. The test then polls the header
 * TextView until it has text and compares that text with the early-luteal string resource.
 */
package com.gartavio.womancalendar.dayinfo.mvp

import host.waitFor
import android.content.Intent
import android.widget.TextView
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase
import app.di2.AppComponent
import app.analytics2.SymptomType as SymptomTag
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import cycle.forecast.Forecast
import cycle.forecast.ForecastPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DayInfoForecastHeaderTest {

    /**
     * Started when the test object is created and stopped after the test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theDaysRightAfterOvulationGetTheEarlyLutealHeader() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // HighLuteal is the luteal phase's first part (ovulation to the fertile window's end).
        val symptoms = listOf(SymptomTag.BLOATING, SymptomTag.ACNE)
        // Holds a single point for today and is set before the activity starts, so the screen's
        // first load finds it.
        component.getForecastStore().setForecast(Forecast(listOf(ForecastPoint(
            LocalDate.now(), CyclePhase.LutealPhase(LutealPhase.HighLuteal), symptoms, SymptomTag.ACNE, true
        ))))

        val activity = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java))
            .setup().get()

        // Both null and empty text keep the wait going, so the header is compared only once it is
        // filled.
        val header = waitFor(20_000) {
            activity.findViewById<TextView>(R.id.tvForecastHeader)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(app.getString(R.string.day_info_symptom_forecast_header_early_luteal), header)
    }
}

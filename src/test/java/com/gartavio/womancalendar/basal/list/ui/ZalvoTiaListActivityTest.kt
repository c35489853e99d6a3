/*
 * Seeds two basal readings, taken two days and one day ago at 7:00, then opens the list screen. It
 * checks that each reading's formatted value and date appear in some row, and that the adapter
 * holds three rows besides the readings. Expected strings come from the same formatters the rows
 * use, so the test follows format changes. Rows are collected by scrolling to each position,
 * measuring and laying out the list by hand at 1080 by 1920 pixels, and gathering the text of
 * every TextView.
 */
package com.gartavio.womancalendar.basal.list.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.deeplinks.BasalTemperatureEntity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ui.basaltemp.TemperatureFormatter

@RunWith(RobolectricTestRunner::class)
class ZalvoTiaListActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theListShowsTheStoredReadings() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val readings = (app.dependencies as AppComponent).getDiagnosticsRepository()
        val today = LocalDate.now()
        runBlocking {
            // save is a suspend call, run blocking before the screen is built so that its first
            // load already sees both readings.
            readings.save(BasalTemperatureEntity(value = 36.4f, createdAt = today.minusDays(2).atTime(LocalTime.of(7, 0))))
            readings.save(BasalTemperatureEntity(value = 36.9f, createdAt = today.minusDays(1).atTime(LocalTime.of(7, 0))))
        }

        val activity = Robolectric.buildActivity(ZalvoTiaListActivity::class.java, ZalvoTiaListActivity.createIntent(app))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvTemperatues)

        // Each stored reading gets a row with its value and its day, as the rows format them.
        val stored = listOf(today.minusDays(2) to 36.4f, today.minusDays(1) to 36.9f)
        // Each reading yields two strings, its value and its date, so expected holds four strings.
        val expected = stored.flatMap { (day, value) ->
            listOf(
                TemperatureFormatter.formatTemperature(activity, value, true),
                DateFormatter.formatDateMaybeYear(activity, day, true)
            )
        }
        // shown is a set, so texts seen on any pass accumulate and a row read once need not stay
        // on screen.
        val shown = HashSet<String>()
        val end = System.currentTimeMillis() + 20_000
        // The loop stops once every expected string has been seen or after 20 seconds; the
        // assertion below then prints what was seen.
        while (System.currentTimeMillis() < end && !shown.containsAll(expected)) {
            // Runs pending main-thread work, such as adapter updates, before each pass.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            // Rows are laid out a screen at a time, so every position is brought into view in turn.
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                list.measure(
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
                )
                list.layout(0, 0, 1080, 1920)
                shown.addAll(texts(list))
            }
        }
        assertTrue("shown: $shown", shown.containsAll(expected))
        // Three rows besides the two readings make five in all.
        assertEquals(3 + stored.size, list.adapter?.itemCount)
    }

    /**
     * Walks the view tree depth first and collects the text of each TextView; any other leaf view
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

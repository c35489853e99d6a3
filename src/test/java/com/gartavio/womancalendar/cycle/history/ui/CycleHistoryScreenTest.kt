/*
 * Seeds three cycles and opens the cycle history screen. The test passes once the chart list shows
 * at least one row, and it waits up to 20 seconds for that.
 */
package com.gartavio.womancalendar.cycle.history.ui

import androidx.recyclerview.widget.RecyclerView
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CycleHistoryScreenTest {

    @Test
    fun theHistoryScreenListsTheStoredCycles() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                // With lastStart nine days ago, it = 0, 1, 2 gives period starts 65, 37 and 9 days
                // ago, and each period spans five days.
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }

        // The history card of the cycle tab opens the screen with this intent.
        val activity = Robolectric.buildActivity(LansaNexActivity::class.java, LansaNexActivity.createIntent(app))
            .setup().get()

        val charts = activity.findViewById<RecyclerView>(R.id.rvCharts)
        assertNotNull(waitFor(20_000) {
            // Each poll runs 50 ms of main-looper work so the list's loading can land; takeIf
            // keeps the wait going while the adapter is missing or empty.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            charts.adapter?.itemCount?.takeIf { it > 0 }
        })
    }
}

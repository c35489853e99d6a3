/*
 * Seeds three cycles 28 days apart, the last starting nine days ago, and opens cycle history. The
 * test taps the first chart row it finds and follows the started intent into the cycle details
 * screen. There it waits for rows, then creates and binds a view holder for every adapter position
 * by hand. It checks that at least one of them shows a non-empty cycle days text, so rows are
 * covered whether or not the list has laid them out.
 */
package com.gartavio.womancalendar.cycle.details.ui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LansaNexChartBaseBinding
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.cycle.history.ui.LansaNexActivity
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import ui.viewholders.LansaNexViewHolder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CycleDetailsScreenTest {

    @Test
    fun aTappedHistoryCycleOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                // it = 0, 1, 2 gives starts 56, 28 and 0 days before lastStart, that is 65, 37 and
                // 9 days ago, and each period spans five days.
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        val history = Robolectric.buildActivity(LansaNexActivity::class.java, LansaNexActivity.createIntent(app))
            .setup().get()
        val charts = history.findViewById<RecyclerView>(R.id.rvCharts)
        // The list opens with a year header; the rows after it are the cycles' charts.
        val row = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (0 until (charts.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
                charts.findViewHolderForAdapterPosition(it) as? LansaNexViewHolder
            }
        }
        // The click goes to the chart's root layout through the row's data binding, which starts
        // the details screen for a result.
        DataBindingUtil.getBinding<LansaNexChartBaseBinding>(row!!.itemView)!!.rootLayout.performClick()
        // The intent is read without waiting, so the click must have started the activity at once.
        val intent = shadowOf(history).nextStartedActivityForResult.intent

        val details = Robolectric.buildActivity(PelviTorActivity::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.rvDetails)
        assertNotNull(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            list.adapter?.itemCount?.takeIf { it > 0 }
        })
        // Each row (summary, phases, tags) is made and bound; the summary shows the cycle's length.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // createViewHolder and bindViewHolder are called directly for each position, using that
        // position's view type.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) } }
        assertNotNull(rows.firstNotNullOfOrNull { it.itemView.findViewById<TextView>(R.id.tvCycleDays)?.takeIf { v -> v.text.isNotEmpty() } })
    }
}

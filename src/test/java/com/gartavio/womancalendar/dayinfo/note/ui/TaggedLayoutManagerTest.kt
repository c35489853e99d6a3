/*
 * Checks how TaggedLayoutManager places tags: left to right inside the padding, moving to a new
 * row when the next tag would not fit. A test adapter gives each item a fixed width and a height
 * of 30. The RecyclerView is measured and laid out at exactly 220 by 300, so each item's left and
 * top can be read directly.
 */
package com.gartavio.womancalendar.dayinfo.note.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaggedLayoutManagerTest {

    /**
     * Each item's width is taken from the list by position, and every item is 30 tall.
     */
    private class TagAdapter(private val widths: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(widths[position], 30)
        }
        override fun getItemCount() = widths.size
    }

    @Test
    fun dayTagsFillARowThenWrapBelowTheTallestOne() {
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            setPadding(10, 5, 10, 0)
            layoutManager = TaggedLayoutManager()
            adapter = TagAdapter(listOf(80, 90, 50, 100, 100))
            measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 220, 300)
        }

        // With padding the content spans 10 to 210. Row one holds 80 at 10 and 90 at 90, ending at
        // 180. The 50 would end at 230, so it wraps to top 5 + 30 = 35. Row two holds 50 at 10 and
        // 100 at 60, ending at 160. The next 100 would end at 260, so it wraps to top 65.
        val placed = (0 until 5).map { position ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.let { listOf(it.left, it.top) }
        }
        assertEquals(
            listOf(listOf(10, 5), listOf(90, 5), listOf(10, 35), listOf(60, 35), listOf(10, 65)),
            placed
        )
    }
}

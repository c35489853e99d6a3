/*
 * A horizontal, non-scrolling list of weekday buttons that hands clicks to a replaceable callback
 * and passes the active days on to its adapter. The spacing between buttons is computed once in
 * init from the screen width, assuming seven buttons of 40dp.
 */
package com.gartavio.womancalendar.reminder.days

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SpacingItemDecoration
import app.ui.helpers.dpToPxInt
import reminder.model.DayOfWeek2 as DayOfWeek
import kotlin.math.max

class DayOfWeekListView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var dayStateChangedAction: (DayOfWeek) -> Unit = {}

    init {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // The lambda reads dayStateChangedAction at click time, so a later
        // setDayStateChangedAction takes effect without rebuilding the adapter.
        adapter = DayOfWeekAdapter { dayOfWeek ->
            dayStateChangedAction(dayOfWeek)
        }

        val paddings = intArrayOf(12.dpToPxInt(), 0, 12.dpToPxInt(), 0)
        // Example: a 1080px-wide screen at density 3 gives 1080 - 120*7 = 240px. Taking off twice
        // the 36px padding leaves 168px, so buttonWidth = 24px and sideMargin = max(12, 12) =
        // 12px.
        val totalWidthWithoutMargin = resources.displayMetrics.widthPixels - 40.dpToPxInt() * 7

        // free width per day once the side paddings are taken off
        val buttonWidth =
            (totalWidthWithoutMargin - paddings[0] * 2) / 7

        addItemDecoration(
            SpacingItemDecoration(
                *paddings
            )
        )
        // The 4dp floor keeps some gap on narrow screens, where buttonWidth can be tiny or
        // negative.
        val sideMargin: Int =
            max(buttonWidth / 2, 4.dpToPxInt())
        addItemDecoration(SpacingItemDecoration(*intArrayOf(sideMargin, 0, sideMargin, 0)))
    }

    /**
     * Does nothing if the adapter has been replaced by one of another type.
     */
    fun setReminderDaysOfWeek(reminderDaysOfWeek: List<DayOfWeek>) {
        (adapter as? DayOfWeekAdapter)?.setActiveDaysOfWeek(reminderDaysOfWeek)
    }

    fun setDayStateChangedAction(onDayStateChanged: (DayOfWeek) -> Unit) {
        dayStateChangedAction = onDayStateChanged
    }
}

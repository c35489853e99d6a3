/*
 * A RecyclerView with one item per month, from startMonth through endMonth, where each item's
 * index is the number of months after startMonth. Each month holder builds a six-by-seven grid of
 * cells from the DayViewFactory and rebuilds the grid only when the factory changes. Binding
 * shifts the days by the locale's first day of the week, styles them through the DayDecorator and
 * sends taps to the selection listener. Scrolling reports changes of the top month, and of whether
 * today's month is on screen, to listeners.
 */
package com.gartavio.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.month.AdBannerState
import app.calendar.month.GetDynamicStoryParamsUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * A vertical list of months between the range's first and last month. Each day cell comes from
 * the DayViewFactory, is styled by the DayDecorator and reports taps to the selection listener.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The range starts as the current month only, because endMonth equals startMonth, which gives
     * one item.
     */
    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = startMonth
    private var dayViewFactory: DayViewFactory? = null
    private var dayDecorator: DayDecorator? = null
    private var monthDecorator: ItemDecoration? = null
    private var monthDecoration: AdBannerState? = null
    private var daySelectionListener: ((LocalDate) -> Unit)? = null
    private var currentMonthChangeListener: ((YearMonth) -> Unit)? = null
    private var currentDateVisibilityListener: ((Boolean) -> Unit)? = null
    /**
     * currentMonth and currentDateVisible start as null so the first check after a scroll always
     * notifies both listeners.
     */
    private var currentMonth: YearMonth? = null
    private var currentDateVisible: Boolean? = null
    private val monthAdapter = MonthAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = monthAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step; the listeners are called only when a value changes.
                notifyVisibleMonths()
            }
        })
    }

    fun setMonthRange(startMonth: YearMonth, endMonth: YearMonth) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        // A full refresh is needed because the item count is derived from the range.
        monthAdapter.notifyDataSetChanged()
    }

    fun setRange(startMonth: YearMonth, endMonth: YearMonth) = setMonthRange(startMonth, endMonth)

    fun setDayViewAdapter(dayViewFactory: DayViewFactory) {
        this.dayViewFactory = dayViewFactory
        // Holders compare the factory by identity in bind, so rebinding makes each one build new
        // cells from this factory.
        monthAdapter.notifyDataSetChanged()
    }

    fun setDayDecorator(dayDecorator: DayDecorator) {
        this.dayDecorator = dayDecorator
        refreshDays()
    }

    /**
     * Draws over the months; a decorator set before is removed.
     */
    fun setMonthDecorator(monthDecorator: ItemDecoration) {
        // Without this removal the decorators would stack.
        this.monthDecorator?.let { removeItemDecoration(it) }
        this.monthDecorator = monthDecorator
        addItemDecoration(monthDecorator)
    }

    /**
     * Called for every month as it is bound, so it can add views to that month or remove them.
     */
    fun setMonthDecorator(monthDecorator: AdBannerState) {
        monthDecoration = monthDecorator
        // Every month is rebound so applyDecoration runs with the new object.
        monthAdapter.notifyDataSetChanged()
    }

    fun setDaySelectionListener(listener: (LocalDate) -> Unit) {
        daySelectionListener = listener
    }

    fun setCurrentMonthChangeListener(listener: (YearMonth) -> Unit) {
        currentMonthChangeListener = listener
    }

    fun setCurrentDateVisibilityListener(listener: (Boolean) -> Unit) {
        currentDateVisibilityListener = listener
    }

    /**
     * Months outside the range are not scrolled to.
     */
    fun scrollToMonth(month: YearMonth) {
        val position = positionOf(month)
        if (position in 0 until monthAdapter.itemCount) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            // The check is posted rather than run now, since the layout manager applies the new
            // position on a later layout pass.
            post { notifyVisibleMonths() }
        }
    }

    fun setCurrentMonth(month: YearMonth) = scrollToMonth(month)

    /**
     * Like scrollToMonth, but animated. Months outside the range are not scrolled to.
     */
    fun smoothScrollToMonth(month: YearMonth) {
        val position = positionOf(month)
        if (position in 0 until monthAdapter.itemCount) {
            // The animated scroll calls onScrolled as it moves, so the listeners are updated
            // without a posted check.
            smoothScrollToPosition(position)
        }
    }

    /**
     * Binds every shown day again, so decorator changes appear.
     */
    fun refreshDays() {
        // Changing every item's range rebinds each bound month without creating new holders.
        monthAdapter.notifyItemRangeChanged(0, monthAdapter.itemCount)
    }

    fun refresh() = refreshDays()

    /**
     * Months are counted from startMonth. Example: with startMonth November of year Y, February of
     * Y+1 gives 12 + 2 - 11 = 3. Months before startMonth give negative values.
     */
    private fun positionOf(month: YearMonth): Int =
        (month.year - startMonth.year) * 12 + month.monthValue - startMonth.monthValue

    /**
     * Inverse of positionOf: position 3 from November of Y gives February of Y+1.
     */
    private fun monthAt(position: Int): YearMonth = startMonth.plusMonths(position.toLong())

    private fun notifyVisibleMonths() {
        val manager = layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        // NO_POSITION means nothing is laid out, for example with an empty range, so neither
        // listener is called.
        if (first == NO_POSITION) return
        val last = manager.findLastVisibleItemPosition()
        val month = monthAt(first)
        if (month != currentMonth) {
            currentMonth = month
            currentMonthChangeListener?.invoke(month)
        }
        // Visibility is judged per month: today counts as visible when any part of its month item
        // is on screen. A today outside the range gives a position that matches no item, so it
        // counts as not visible.
        val todayPosition = positionOf(YearMonth.now())
        val visible = todayPosition in first..last
        if (visible != currentDateVisible) {
            currentDateVisible = visible
            currentDateVisibilityListener?.invoke(visible)
        }
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        /**
         * An endMonth before startMonth would give a negative count, so it is clamped to zero.
         * startMonth equal to endMonth gives one item.
         */
        override fun getItemCount(): Int = maxOf(positionOf(endMonth) + 1, 0)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
            MonthHolder(parent.context)

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            holder.bind(monthAt(position))
        }
    }

    /**
     * A month title above six week rows of seven cells; cells outside the month stay invisible.
     */
    private inner class MonthHolder(context: Context) : ViewHolder(LinearLayout(context)),
        GetDynamicStoryParamsUseCase {

        /**
         * The item view is the vertical LinearLayout passed to the super constructor.
         */
        private val root = itemView as LinearLayout
        private val title = TextView(context)
        private val rows = ArrayList<LinearLayout>()
        /**
         * items and factory are set together in createCells, so a matching factory means items is
         * non-null.
         */
        private var items: List<DayViewFactory.DayViewItem>? = null
        private var factory: DayViewFactory? = null

        init {
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            title.gravity = Gravity.CENTER
            root.addView(title)
            // The title is added first and the six week rows follow, so index 0 of the root is the
            // title.
            repeat(WEEKS) {
                val row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                rows.add(row)
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }

        private fun createCells(factory: DayViewFactory): List<DayViewFactory.DayViewItem> {
            // Clearing the rows first keeps a factory change from adding a second set of cells.
            rows.forEach { it.removeAllViews() }
            val cells = ArrayList<DayViewFactory.DayViewItem>()
            for (row in rows) {
                repeat(DAYS_IN_WEEK) {
                    val item = factory.createView(root.context)
                    // Width 0 with weight 1 makes the seven cells share the row width equally.
                    row.addView(item.view, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    cells.add(item)
                }
            }
            this.factory = factory
            return cells
        }

        /**
         * A decoration lives in one month at a time, so it is taken from any month holding it
         * before it is added below this month's weeks.
         */
        override fun addDecor(decor: View) {
            (decor.parent as? ViewGroup)?.removeView(decor)
            root.addView(decor, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        override fun removeDecor(decor: View) {
            // Only a decoration still inside this month is removed, so one that another month took
            // over is left there.
            if (decor.parent === root) root.removeView(decor)
        }

        fun bind(month: YearMonth) {
            // LLLL is the standalone month name and yyyy the year, both in the default locale.
            title.text = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
            // Decoration runs before the factory check, so months get their decorations even when
            // no day cells can be built.
            monthDecoration?.applyDecoration(this, month)
            val dayFactory = dayViewFactory ?: return
            // Cells are rebuilt only when the factory is not the same object as before; otherwise
            // the 42 cells are reused.
            val cells = if (factory === dayFactory) items!! else createCells(dayFactory).also { items = it }
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            // The offset is the number of empty cells before day 1. Example: the month starts on a
            // Monday (value 1) and the week starts on Sunday (value 7), so (1 - 7 + 7) % 7 = 1.
            // Adding 7 before % keeps the result from being negative.
            val offset = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + DAYS_IN_WEEK) % DAYS_IN_WEEK
            cells.forEachIndexed { index, item ->
                val day = index - offset + 1
                val view = item.view
                // With offset 1, index 0 gives day 0 and is hidden, and index 1 gives day 1. The
                // largest offset is 6, and 6 + 31 = 37 fits in 42 cells.
                if (day < 1 || day > month.lengthOfMonth()) {
                    // INVISIBLE keeps the cell's space so the grid stays aligned; clearing the
                    // listener stops a reused cell from reporting an old date.
                    view.visibility = View.INVISIBLE
                    view.setOnClickListener(null)
                } else {
                    view.visibility = View.VISIBLE
                    item.setDayNumber(day)
                    dayDecorator?.decorate(item, month, day)
                    // The lambda captures this month and day, so a tap reports that cell's date
                    // even after the listener field is replaced.
                    view.setOnClickListener { daySelectionListener?.invoke(month.atDay(day)) }
                    view.invalidate()
                }
            }
        }
    }

    private companion object {
        /**
         * Six weeks cover any month, since at most 37 cells are needed.
         */
        const val WEEKS = 6
        const val DAYS_IN_WEEK = 7
    }
}

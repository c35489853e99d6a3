/*
 * Binds one week of BeldeBexInfo into the CalendarWeekView that serves as the holder's item view.
 * It does either a full bind or a partial rebind of only the parts named by change markers from
 * the adapter's diff. The day-selection listener and the cycle-decode flag are set once at
 * construction and stay for the holder's lifetime.
 */
package calendar.week

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beldebex.BeldeBexInfo
import calendar.theme.WeekCalendarView as CalendarWeekView
import org.threeten.bp.LocalDate

class WeekViewHolder(
    itemView: View,
    isCycleDecodeAvailable: Boolean,
    onDaySelected: (LocalDate) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private var weekInfo: BeldeBexInfo? = null

    init {
        (itemView as CalendarWeekView).apply {
            setDaySelectedListener(onDaySelected)
            setIsCycleDecodeAvailable(isCycleDecodeAvailable)
        }
    }

    private fun bindSelectedDay(selectedDate: LocalDate?) {
        (itemView as CalendarWeekView).setSelected(selectedDate)
    }

    private fun bindWeek(beldeBexInfo: BeldeBexInfo) {
        (itemView as CalendarWeekView).setWeek(beldeBexInfo)
    }

    fun bind(beldeBexInfo: BeldeBexInfo) {
        this.weekInfo = beldeBexInfo
        bindWeek(beldeBexInfo)
        bindSelectedDay(beldeBexInfo.selectedDate)
    }

    fun bindPayloads(beldeBexInfo: BeldeBexInfo, payloads: List<Any>) {
        // each payload is the list of change markers produced by the diff callback
        for (payload in payloads) {
            // A payload that is not a List makes this cast throw ClassCastException.
            val changes = payload as List<*>
            if (changes.contains("selected_day_changed")) {
                bindSelectedDay(beldeBexInfo.selectedDate)
            }
            if (changes.contains("cycle_or_notes_changed")) {
                // The markers are checked independently, so one payload can trigger both rebinds,
                // and unrecognised markers are ignored.
                bindWeek(beldeBexInfo)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isCycleDecodeAvailable: Boolean,
            onDaySelected: (LocalDate) -> Unit
        ): WeekViewHolder {
            val context = parent.context

            val weekCalendarView = CalendarWeekView(context).apply {
                // Matching the parent in both directions makes each week fill the whole
                // RecyclerView item area.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            return WeekViewHolder(weekCalendarView, isCycleDecodeAvailable, onDaySelected)
        }
    }
}

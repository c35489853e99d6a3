/*
 * Shows one button per weekday in the order of allDaysOfWeek and paints a button as selected when
 * its day is in the list last passed to setActiveDaysOfWeek. A click does not change the selection
 * itself. It only reports the day to the listener given to the constructor. The buttons change
 * state only when setActiveDaysOfWeek is called again, which rebinds every cell.
 */
package com.gartavio.womancalendar.reminder.days

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import app.ui.utils.ThemeAttrs
import reminder.model.DayOfWeek2 as DayOfWeek
import weekday.DayOfWeekSet
import java.util.Locale

class DayOfWeekAdapter(private val stateListener: OnDayClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var activeDaysOfWeek: List<DayOfWeek> = emptyList()
    /**
     * Built once per adapter, so its size is the item count and its order fixes which day each
     * position shows.
     */
    private val allDaysOfWeek: List<DayOfWeek> = DayOfWeekSet.create(DayOfWeek.getValues().toMutableList())

    private fun formatDayName(dayOfWeek: DayOfWeek, canShowFullName: Boolean = false): String {
        return DateFormatter.formatWeekdayNarrow(dayOfWeek.toWeekday())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActiveDaysOfWeek(activeDaysOfWeek: List<DayOfWeek>) {
        this.activeDaysOfWeek = activeDaysOfWeek
        // A full refresh, because any number of days may have changed state between two calls.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, R.layout.view_day_item, null)
        return DayViewHolder(view)
    }

    override fun getItemCount(): Int = allDaysOfWeek.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // get current day from list
        val currentDay = allDaysOfWeek[position]
        // Membership uses the equality of DayOfWeek2, so an active day only counts if it equals an
        // entry of allDaysOfWeek.
        val isDaySelected = activeDaysOfWeek.contains(currentDay)

        // The root of view_day_item must be an AppCompatTextView, or this cast throws when a cell
        // is bound.
        with(holder.itemView as AppCompatTextView) {
            setBackgroundResource(if (isDaySelected) R.drawable.bg_btn_day_selected else R.drawable.bg_btn_day)
            // Set again on every bind so that a recycled view reports the day it now shows, not
            // the one it was created for.
            setOnClickListener {
                stateListener.onDayClick(currentDay)
            }
            text = formatDayName(currentDay).uppercase(Locale.getDefault())

            // Selected cells use a fixed white. Other cells resolve the theme's textColorPrimary
            // to a resource id, so they follow the current theme.
            val textColorResId =
                if (isDaySelected) R.color.both_white_100 else ThemeAttrs.getResourceIdAttr(
                    context,
                    android.R.attr.textColorPrimary
                )

            setTextColor(ContextCompat.getColor(context, textColorResId))
        }
    }

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun interface OnDayClickListener {
        fun onDayClick(dayOfWeek: DayOfWeek)
    }
}

/*
 * Shows one week as seven day cells, each with a weekday label, a day number, a circle icon drawn
 * by DayPainter and a row of marker icons. setWeek rebuilds every cell from the week's start date
 * and cycle map. setSelected later moves the selection by restyling only the old and new cells
 * with a 300 ms background transition. Taps are passed to the day listener without changing the
 * selection, so the caller decides when to call setSelected. The decode flag and the selection
 * must be set before setWeek to affect its drawing.
 */
package calendar.theme

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding.EmojiGridBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.date.DateFormatter
import app.ui.helpers.dpToPxInt
import app.ui.helpers.isWeekend
import app.beldebex.BeldeBexInfo
import app.beldebex.BeldeBexInfo.DayMarker
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import java.util.Locale

class WeekCalendarView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    companion object

    private val binding: EmojiGridBinding

    private val weekViews: WeekDayViews

    private val dayStyle = CalendarColors(context)

    private var selectedDate: LocalDate? = null

    private var weekInfo = BeldeBexInfo.createCurrentWeek()

    /**
     * The icon radius is 16dp, shrinking to 13dp when a selected day is drawn filled, so the
     * selection outline stays visible around it.
     */
    private val dayPainter = DayPainter(
        dayStyle,
        16.dpToPxInt(),
        13.dpToPxInt()
    )

    /**
     * Defaults to a no-op, so taps made before a listener is set are ignored.
     */
    private var daySelectedListener: ((LocalDate) -> Unit) = ::defaultDayListener

    /**
     * Read fresh on each access, so the next setWeek uses the current date.
     */
    private val today: LocalDate
        get() = LocalDate.now()

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_calendar_week, this, true)
        weekViews = WeekDayViews(binding)
    }

    fun setDaySelectedListener(onDaySelected: (LocalDate) -> Unit) {
        this.daySelectedListener = onDaySelected
    }

    fun setIsCycleDecodeAvailable(isCycleDecodeAvailable: Boolean) {
        dayPainter.setCycleDecodeEnabled(isCycleDecodeAvailable)
    }

    fun setSelected(selectedDate: LocalDate?) {
        // The old value is kept because updateSelection needs both dates to restyle the cell being
        // left.
        val prevSelected = this.selectedDate
        this.selectedDate = selectedDate
        updateSelection(prevSelected, selectedDate)
    }

    fun setWeek(weekInfo: BeldeBexInfo) {
        this.weekInfo = weekInfo
        // The cycle map must reach the painter before the cells below are bound.
        dayPainter.setCycleDays(weekInfo.cycleMap)
        // Seven consecutive dates from dateStart. Index 0 to 6 selects the matching views in
        // WeekDayViews.
        val week = (0L..6L)
            .map { weekInfo.dateStart.plusDays(it) }
        week.forEachIndexed { key, date ->
            val isToday = date == today
            val textView = weekViews.getDayNumber(key)
            val ivDay = weekViews.getDayIcon(key)
            val dayOfWeek = weekViews.getWeekdayLabel(key)
            bindWeekdayLabel(date, isToday, dayOfWeek)
            with(textView) {
                text = String.format(Locale.getDefault(), "%d", date.dayOfMonth)
                setTypeface(Typeface.SANS_SERIF, if (isToday) Typeface.BOLD else Typeface.NORMAL)
                setTextColor(if (isToday) dayStyle.todayTextColor else dayStyle.textPrimaryColor)
            }
            ivDay.apply {
                foreground = ColorResolver.getDrawable(ivDay.context, R.drawable.bg_icon_selected_week_calendar)
                setOnClickListener { onDayClicked(this@WeekCalendarView, date, it) }
            }
            // Selection comes from the stored selectedDate, so a date chosen before setWeek is
            // drawn as selected.
            dayPainter.bind(ivDay, textView, date, isSelected = date == selectedDate)
            val dayMarkers = weekViews.getDayContainer(key)
            with(dayMarkers) {
                // Marker views are rebuilt each time so repeated setWeek calls do not stack icons.
                removeAllViews()
                weekInfo.getTypesForDate(date)
                    .forEach { addView(createMarkerView(it)) }
            }
        }
    }

    /**
     * Only notifies the listener. Neither the selection nor the clicked view is changed here.
     */
    private fun onDayClicked(calendar: WeekCalendarView, date: LocalDate, view: View) {
        calendar.daySelectedListener(date)
    }

    private fun defaultDayListener(date: LocalDate) {

    }

    private fun bindWeekdayLabel(date: LocalDate, isToday: Boolean, textView: MaterialTextView) {
        // Today shows a short string in bold capitals. Other days show a narrow weekday name, with
        // weekends in textFourthlyColor.
        textView.text =
            if (isToday) textView.resources.getString(R.string.my_cycle_today_short)
            else DateFormatter.formatWeekdayNarrow(date.dayOfWeek)
        val dayOfWeek = date.dayOfWeek
        val weekdayLabelColor =
            if (dayOfWeek.isWeekend() && !isToday) dayStyle.textFourthlyColor
            else dayStyle.textColor
        with(textView) {
            setTextColor(weekdayLabelColor)
            setTypeface(Typeface.SANS_SERIF, if (isToday) Typeface.BOLD else Typeface.NORMAL)
            isAllCaps = isToday
        }
    }

    private fun createMarkerView(marker: DayMarker): ImageView {
        // Any marker other than the three listed gets the note drawable.
        val drawable = when(marker) {
            DayMarker.SEX_ANY -> dayStyle.sexDrawable
            DayMarker.SEX_NO_PROTECTION -> dayStyle.sexWithoutProtectionDrawable
            DayMarker.OC_ANY -> dayStyle.contraceptiveDrawable
            else -> dayStyle.noteDrawable
        }
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                dayStyle.spacingLarge,
                dayStyle.spacingLarge
            )
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageDrawable(drawable)
            setPadding(dayStyle.spacingSmall, 0, dayStyle.spacingSmall, 0)
        }
    }

    private fun updateSelection(wasSelectedDate: LocalDate?, selectedDate: LocalDate?) {
        // Setting the same date again, including null to null, does nothing.
        if (wasSelectedDate != selectedDate) {
            val week =
                (0L..6L)
                    .map {
                        weekInfo.dateStart.plusDays(it)
                    }
            // indexOf returns -1 for a date outside the displayed week and for null, so such cells
            // are skipped.
            val prevItem = if (wasSelectedDate != null) week.indexOf(wasSelectedDate) else -1
            val nextItem = week.indexOf(selectedDate)
            if (wasSelectedDate != null && prevItem >= 0) {
                val view = weekViews.getDayNumber(prevItem)
                val background = view.background
                if (background is TransitionDrawable) {
                    (background).reverseTransition(300)
                }
                // After the 300 ms reverse transition the background is dropped, unless that date
                // was selected again in the meantime and so keeps its new background.
                view.postDelayed({ if (this.selectedDate != wasSelectedDate) clearBackground(view) }, 300L)
                view.setTextColor(
                    if (wasSelectedDate == today) dayStyle.todayTextColor
                    else dayStyle.textPrimaryColor
                )
                // Redraws the icon as unselected. The day number colour is reset just above to the
                // today or primary colour.
                dayPainter.bind(weekViews.getDayIcon(prevItem), view, wasSelectedDate, false)
            }
            if (selectedDate != null && nextItem >= 0) {
                val view = weekViews.getDayNumber(nextItem)
                // The selection background belongs to the day number view. If no transition
                // drawable is loaded, the background is set to null.
                val drawable = dayStyle.loadSelectedDayTransition()
                drawable?.startTransition(300)
                dayPainter.bind(weekViews.getDayIcon(nextItem), view, selectedDate, true)
                view.setBackgroundDrawable(drawable)
            }
        }
    }

    private fun clearBackground(view: MaterialTextView) {
        view.setBackgroundDrawable(null)
    }
}

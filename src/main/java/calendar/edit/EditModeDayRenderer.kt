/*
 * Binds each calendar cell in edit mode, deciding from cycle data and the user's edits whether a
 * day is checked, which check icon it shows, whether it can be tapped and how its highlight joins
 * neighbouring days. Callers feed state through setCycleDays and setSelectedDates, and bind reads
 * that state for the day and for its previous and next days. Today is fixed when the renderer is
 * built, so the 14-day window does not move afterwards.
 */
package calendar.edit

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.cycle3.CycleDay
import app.ui.helpers.ThemeAttributes
import com.gartavio.calendar.DayViewBinder
import com.gartavio.calendar.DayViewFactory
import com.gartavio.womancalendar.R
import java.util.TreeMap
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class EditModeDayRenderer(private val context: Context) : DayViewBinder {

    private var selectedDates = ArrayList<LocalDate>()
    private var unselectedDates = ArrayList<LocalDate>()
    private var cycleDays = TreeMap<LocalDate, CycleDay>()

    private val today: LocalDate = LocalDate.now()
    private val rangeEnd: LocalDate = today.plusDays(14)

    private val periodColor: Int = ThemeAttributes.getColorAttr(context, R.attr.calendarPeriodColor)
    private val predictionColor: Int = ThemeAttributes.getColorAttr(context, R.attr.calendarPredictionUncheckedIconColor)

    private val checkIcon: Drawable? =
        loadDrawable(R.drawable.ic_check_white)
    private val predictionCheckIcon: Drawable? =
        loadDrawable(R.drawable.ic_check_prediction_white)
    private val uncheckedIcon: Drawable? =
        loadDrawable(R.drawable.ic_check_unchecked_white)
    private val predictionUncheckedIcon: Drawable? =
        loadDrawable(R.drawable.ic_check_prediction_unchecked_white)

    private fun loadDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * An explicit selection always wins; otherwise a day passing isPeriodStartDay counts unless it
     * is in unselectedDates.
     */
    private fun isMarked(date: LocalDate): Boolean {
        return isPeriodStartDay(date) && !unselectedDates.contains(date) || selectedDates.contains(date)
    }

    private fun isPeriodStartDay(date: LocalDate): Boolean {
        val day = cycleDays[date] ?: return false
        val periodStart = day.cycleInfo.cycleEntity.periodStart
        // compareTo below 1 means the cycle's period start is today or earlier.
        val isToday = periodStart.compareTo(today) < 1
        val isPeriod = day.dayType == 1
        return isToday && isPeriod
    }

    override fun bind(dayViewItem: DayViewFactory.DayViewItem, yearMonth: YearMonth, dayOfMonth: Int) {
        val dayView = dayViewItem.view as EditModeDayView
        // Clears the paints and icon left over from an earlier bind of the same view.
        dayView.reset()
        val date = yearMonth.atDay(dayOfMonth)
        val leftMarked = isMarked(date.minusDays(1))
        val isPrediction = date.isAfter(today)

        // show today color
        val isToday = today.isEqual(date)
        dayView.setTodayColor(if (isToday) dayView.textColors.defaultColor else 0)

        // set font style
        dayView.setFontWeight(isToday)

        // future days are clickable only right after a marked day and within the range
        if ((isPrediction && !leftMarked) || date.isAfter(rangeEnd)) {
            // Example with today on the 10th: the 12th is tappable only if the 11th is marked, and
            // nothing from the 25th on is. Past days always pass this check. Skipped cells keep no
            // icon.
            dayView.isClickable = false
            return
        }

        // set icon
        val marked = isMarked(date)
        val icon = when {
            marked -> if (isPrediction) predictionCheckIcon else checkIcon
            else -> if (isPrediction) predictionUncheckedIcon else uncheckedIcon
        }
        icon?.clearColorFilter()
        // Marked days and unmarked past days use the period colour; only unmarked future days use
        // the prediction colour.
        icon?.setColorFilter(PorterDuffColorFilter(if (marked || !isPrediction) periodColor else predictionColor, PorterDuff.Mode.SRC_ATOP))
        dayView.setIcon(icon)

        // set colors
        dayView.isClickable = true
        // The next day counts only if it is not in the future, so the highlight never runs past
        // today.
        val rightMarked = isMarked(date.plusDays(1)) && !date.plusDays(1).isAfter(today)
        val isMonthEnd = date.month.length(date.isLeapYear) == date.dayOfMonth
        val isMonthStart = date.dayOfMonth == 1
        // Only marked non-future days get a background. The half facing a marked neighbour is
        // filled, but never across a month edge. For example, on the 1st with both neighbours
        // marked, the first branch fails and only the side toward the 2nd is filled. A marked day
        // with no marked neighbours gets no background.
        when {
            marked && !isPrediction -> {
                when {
                    leftMarked && rightMarked && !isMonthStart && !isMonthEnd -> {
                        dayView.setFullColors()
                    }

                    rightMarked && !isMonthEnd -> {
                        dayView.setPeriodEndColors()
                    }

                    leftMarked && !isMonthStart -> {
                        dayView.setPeriodStartColors()
                    }
                }
            }
        }
    }

    /**
     * Keeps the caller's lists rather than copies, so later changes to them show on the next bind.
     */
    fun setSelectedDates(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>) {
        this.selectedDates = selectedDates
        this.unselectedDates = unselectedDates
    }

    fun setCycleDays(cycleDayTreeMap: TreeMap<LocalDate, CycleDay>) {
        this.cycleDays = cycleDayTreeMap
    }

    companion object
}

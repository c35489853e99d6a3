/*
 * Paints each calendar day cell from state pushed in through the setters: a date-sorted map of
 * cycle days, four lists of note dates and the selected date. For each cell, decorate resets the
 * CalendarDayView and sets today, selection and note icons. decorateDay then picks a fill from the
 * day's dayType. It uses a CycleDayInfo built from the day and its nearest mapped neighbours. The
 * setters only swap references, so new data appears on the next decorate call.
 */
package calendar.cycle

import android.content.Context
import android.graphics.Color
import app.cycle3.CycleDay
import com.gartavio.calendar.DayDecorator
import com.gartavio.calendar.DayViewFactory
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

class CycleDayDecorator(context: Context) : DayDecorator {
    private val colors: CalendarColors

    /**
     * A TreeMap, so lowerEntry and higherEntry can find the nearest mapped days on either side;
     * those need not be adjacent calendar days when dates are missing.
     */
    private var cyclesByDate: TreeMap<LocalDate, CycleDay> = TreeMap()
    private var noteDates: List<LocalDate> = ArrayList()
    private var heartDates: List<LocalDate> = ArrayList()
    private var blueHeartDates: List<LocalDate> = ArrayList()
    private var contraceptiveDates: List<LocalDate> = ArrayList()

    /**
     * Captured once at construction and used for the today highlight for the decorator's lifetime,
     * while CycleDayInfo reads the clock again each time it is built.
     */
    private val today: LocalDate = LocalDate.now()
    private var selectedDate: LocalDate? = null

    init {
        this.colors = CalendarColors(context)
    }

    private fun decorateDay(dayView: CalendarDayView, localDate: LocalDate) {
        if (cyclesByDate.isEmpty()) return
        // Dates absent from the map return here and keep only what decorate already set, with no
        // decorateDefault fill.
        val cycleDay = cyclesByDate[localDate] ?: return
        // Null at either end of the map; CycleDayInfo treats a null neighbour as failing every
        // neighbour test.
        val prev = cyclesByDate.lowerEntry(localDate)
        val next = cyclesByDate.higherEntry(localDate)
        val cycleDayInfo = CycleDayInfo(
            prev?.value,
            cycleDay,
            next?.value
        )
        when {
            cycleDay.dayType == 1 -> {
                // For the current day, isPeriodPredicted holds only when the day is fertile and
                // the cycle's period start is not after today.
                if (cycleDayInfo.isPeriodPredicted(cycleDay)) {
                    decorateSelectedPeriod(dayView, cycleDayInfo)
                } else {
                    decorateCycleStart(dayView, cycleDayInfo)
                }
            }

            cycleDay.dayType == 3 -> {
                decorateFutureCycle(dayView, cycleDayInfo)
            }

            cycleDay.dayType == 2 -> {
                decorateOvulation(dayView, cycleDayInfo)
            }

            cycleDay.dayType == 4 -> {
                decorateSpecial(dayView)
            }

            else -> {
                decorateDefault(dayView)
            }
        }
    }

    private fun decorateSpecial(dayView: CalendarDayView) {
        dayView.setFillWithColor(colors.delayColor, true)
        dayView.setTextColor(colors.delayTextColor)
    }

    private fun decorateFutureCycle(
        dayView: CalendarDayView,
        cycleDayInfo: CycleDayInfo
    ) {
        // When the cycle's period start is after today, the text uses futureFertilityColor and the
        // fill flag turns false.
        dayView.setTextColor(
            if (cycleDayInfo.periodStartFuture) colors.futureFertilityColor else colors.fertilityTextColor
        )
        dayView.setFillWithColor(
            colors.fertilityColor,
            !cycleDayInfo.periodStartFuture
        )
    }

    private fun decorateDefault(dayView: CalendarDayView) {
        dayView.setTextColor(colors.textPrimaryColor)
        dayView.setFillWithColor(colors.grey2BackgroundColor, false)
    }

    private fun decorateOvulation(
        dayView: CalendarDayView,
        cycleDayInfo: CycleDayInfo
    ) {
        // Every setting here switches on periodStartFuture. Otherwise the fill is 0 with the flag
        // false, and the ovulation mark takes futureFertilityColor.
        dayView.setTextColor(
            if (cycleDayInfo.periodStartFuture) colors.futureFertilityColor else colors.ovulationDayTextColor
        )
        dayView.setFillWithColor(
            if (cycleDayInfo.periodStartFuture) colors.futureFertilityColor else 0,
            false
        )
        dayView.setOvulationColor(
            if (cycleDayInfo.periodStartFuture) colors.ovulationFutureDayColor else colors.futureFertilityColor
        )
    }

    private fun decorateCycleStart(
        dayView: CalendarDayView,
        cycleDayInfo: CycleDayInfo
    ) {
        // Switches on whether this date is after today, not on the cycle's start date.
        dayView.setTextColor(
            if (cycleDayInfo.futureDay) colors.periodColor else colors.periodTextColor
        )
        dayView.setFillWithColor(
            if (cycleDayInfo.futureDay) colors.periodColor else colors.periodColorSecondary,
            !cycleDayInfo.futureDay
        )
    }

    private fun decorateSelectedPeriod(dayView: CalendarDayView, cycleDayInfo: CycleDayInfo) {
        // Days up to and including today get white text and flag true; later days reuse
        // smashedColor for the text.
        dayView.setTextColor(if (!cycleDayInfo.futureDay) Color.WHITE else colors.smashedColor)
        dayView.setFillWithColor(colors.smashedColor, !cycleDayInfo.futureDay)
    }

    override fun decorate(dayViewItem: DayViewFactory.DayViewItem, yearMonth: YearMonth, dayOfMonth: Int) {
        // The cast throws ClassCastException unless the view is a CalendarDayView, as
        // CycleDayViewFactory produces.
        val dayView = dayViewItem.view as CalendarDayView
        // Runs before every other setter, so the later calls layer on top of it.
        dayView.setDefaults(colors.textPrimaryColor)

        val localDate = yearMonth.atDay(dayOfMonth)
        val today = today.isEqual(localDate)
        val selected = selectedDate != null && localDate.isEqual(selectedDate)

        dayView.setSelectedDay(selected)
        dayView.setTodayColor(if (today) colors.textPrimaryColorAlias else Color.TRANSPARENT)
        dayView.setFontWeight(today)
        // Each list lookup is a linear contains scan, and four of them run per cell.
        dayView.setNoteIconColor(if (noteDates.contains(localDate)) colors.noteColor else Color.TRANSPARENT)
        dayView.heartIcon = if (heartDates.contains(localDate)) colors.sexIcon else null
        dayView.blueHeartIcon = if (blueHeartDates.contains(localDate)) colors.sexWithoutProtectionIcon else null
        dayView.contraceptiveIcon = if (contraceptiveDates.contains(localDate)) colors.contraceptiveIcon else null
        decorateDay(dayView, localDate)
        dayView.setSelectedDayColor(if (selected) colors.selectedDayColor else Color.TRANSPARENT)
    }

    /**
     * Keeps the caller's map itself, so later edits to it show on the next decorate.
     */
    fun setCyclesDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        this.cyclesByDate = cyclesDaysList
    }

    /**
     * Replaces all four lists together. The parameter order differs from the assignment order, but
     * each list lands in its matching field.
     */
    fun setNotes(
        otherNotesDates: List<LocalDate>,
        sexNotesDates: List<LocalDate>,
        sexWithoutProtectionNotesDates: List<LocalDate>,
        contraceptiveNotesDates: List<LocalDate>
    ) {
        this.noteDates = otherNotesDates
        this.heartDates = sexNotesDates
        this.contraceptiveDates = contraceptiveNotesDates
        this.blueHeartDates = sexWithoutProtectionNotesDates
    }

    /**
     * Null clears the selection, so no date counts as selected in decorate.
     */
    fun setSelectedDate(selectedDate: LocalDate?) {
        this.selectedDate = selectedDate
    }
}

/*
 * Turns cycle, forecast, note and selection data into the look of each calendar day cell. Callers
 * store data through the setters, and each decorate call then styles one DayView. It resets the
 * view, sets the today, selection and note markers, picks a cycle style from the CycleDay stored
 * for that date, overlays any forecast drawable, and sets the selection ring color last. The cycle
 * styles read a DayInfo built from the day and its nearest stored neighbours. Setters only replace
 * stored data, so their effect shows on the next decorate of each cell.
 */
package app.calendar.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.gartavio.calendar.DayDecorator
import com.gartavio.calendar.DayViewProvider
import symptom.SymptomIcons
import app.analytics2.Tag
import app.cycle3.CycleDay
import cycle.forecast.ForecastPoint
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import app.cycle.mode.PredictionMode
import java.util.TreeMap

class CalendarDecorator(
    private val context: Context
) : DayDecorator {
    /**
     * Captured once at construction, so decorate compares every cell against this date rather than
     * the clock at decorate time.
     */
    private val today = LocalDate.now()
    private val colors = CalendarThemeColors(context)
    /**
     * Sorted by date so applyCycleStyle can find the nearest earlier and later stored days with
     * lowerEntry and higherEntry.
     */
    private var cycleDays: TreeMap<LocalDate, CycleDay> = TreeMap()
    private var forecastPoints: Map<LocalDate, ForecastPoint> = emptyMap()
    private var otherNotesDates: List<LocalDate> = mutableListOf()
    private var sexNotesDates: List<LocalDate> = mutableListOf()
    private  var sexWithoutProtectionDates: List<LocalDate> = mutableListOf()
    private var contraceptiveDates: List<LocalDate> = mutableListOf()
    private var selectedDate: LocalDate? = null

    /**
     * dayType 1 leads to one of the two period styles, 3 to applyFertileStyle, 2 to
     * applyOvulationStyle, 4 to applyOtherStyle, and any other value to applyNoCycleStyle. A date
     * with no entry keeps the defaults set at the start of decorate.
     */
    private fun applyCycleStyle(textView: DayView, calendarDay: LocalDate) {
        if (cycleDays.isEmpty()) return
        val currentDay = cycleDays[calendarDay] ?: return
        // Neighbours are the nearest stored dates, which need not be the adjacent calendar days
        // when the map has gaps.
        val prevEntry = cycleDays.lowerEntry(calendarDay)
        val nextEntry = cycleDays.higherEntry(calendarDay)
        val dayInfo = DayInfo(prevEntry?.value, currentDay, nextEntry?.value)
        if (currentDay.dayType == 1) {
            // True when the day has dayOfCycle 0 and its cycle's period start is not after the
            // current date. A first day whose cycle starts tomorrow falls through to
            // applyPeriodStyle.
            val periodStartInPast = dayInfo.isPeriodStartInPast(currentDay)
            if (periodStartInPast) {
                applyCurrentPeriodStyle(textView, dayInfo)
                return
            }
            applyPeriodStyle(textView, dayInfo)
        } else if (currentDay.dayType == 3) {
            applyFertileStyle(textView, dayInfo)
            return
        } else if (currentDay.dayType == 2) {
            applyOvulationStyle(textView, dayInfo)
            return
        } else if (currentDay.dayType == 4) {
            applyOtherStyle(textView)
        } else {
            applyNoCycleStyle(textView)
        }
    }


    private fun applyOtherStyle(textView: DayView) {
        textView.setCircleFill(colors.primaryDelayColor, true)
        textView.setTextColor(colors.primaryDelayTextColor)
    }

    private fun applyFertileStyle(textView: DayView, dayInfo: DayInfo) {
        // A cycle starting in the future gets colored text and an outline only; otherwise the
        // circle is filled.
        val color = if (dayInfo.isPeriodStartInFuture) {
            colors.futureFertilityColor
        } else {
            colors.primaryFertilityTextColor
        }
        textView.setTextColor(color)
        textView.setCircleFill(
            colors.primaryFertilityColor,
            !dayInfo.isPeriodStartInFuture
        )
    }

    /**
     * Dates without a forecast point leave the view as styled so far. A revealed point shows its
     * symptom icon; an unrevealed one shows an eye icon chosen from the stored cycle day, which
     * may be null.
     */
    private fun applyForecastStyle(textView: DayView, calendarDay: LocalDate) {
        val forecastPoint = forecastPoints[calendarDay] ?: return
        if (forecastPoint.revealed) {
            textView.setForecastIcon(getForecastDrawable(forecastPoint.iconSymptom))
        } else {
            textView.setForecastEye(getCycleDayIcon(cycleDays[calendarDay]))
        }
    }

    private fun applyNoCycleStyle(textView: DayView) {
        textView.setTextColor(colors.textColor)
        textView.setCircleFill(colors.grey2Color, false)
    }

    private fun applyOvulationStyle(textView: DayView,
                                    dayInfo: DayInfo) {
        // In a future cycle the text, ring and inner fill use the future colors. Otherwise the
        // ring color is 0, which is fully transparent, and the inner fill uses
        // futureFertilityColor.
        val color = if (dayInfo.isPeriodStartInFuture) {
            colors.futureFertilityColor
        } else {
            colors.ovulationDayTextColor
        }
        textView.setTextColor(color)

        val ringColorSet = if (dayInfo.isPeriodStartInFuture) {
            colors.futureFertilityColor
        } else {
            0
        }

        textView.setCircleFill(ringColorSet, false)
        val ovulationColor = if (dayInfo.isPeriodStartInFuture) {
            colors.ovulationFutureDayColor
        } else {
            colors.futureFertilityColor
        }
        textView.setOvulationColor(ovulationColor)
    }

    private fun applyPeriodStyle(textView: DayView, dayInfo: DayInfo) {
        val textColor = if (dayInfo.isToday) {
            colors.periodColorAlt
        } else {
            colors.primaryPeriodTextColor
        }
        textView.setTextColor(textColor)

        val isFill = !dayInfo.isToday
        val circleColor = if (dayInfo.isToday) {
            colors.periodColorAlt
        } else {
            colors.primaryPeriodColor
        }
        textView.setCircleFill(circleColor, isFill)
    }

    private fun applyCurrentPeriodStyle(textView: DayView, dayInfo: DayInfo) {
        // White text sits on a filled circle; when isToday is set the circle is only outlined, so
        // the text takes the circle color instead.
        val textColor = colors.run {
            if (dayInfo.isToday) primarySmashedColor else Color.WHITE
        }
        textView.setTextColor(textColor)

        val isFill = !dayInfo.isToday
        val circleColor = colors.primarySmashedColor
        textView.setCircleFill(circleColor, isFill)
    }

    private fun getCycleDayIcon(cycleDay: CycleDay?): Drawable? {
        // no cycle
        if (cycleDay == null) return colors.eyeRegularIcon
        // first period day
        if (cycleDay.dayType == 1 && cycleDay.dayOfCycle == 0) return colors.eyeCrossIcon
        // another period day
        if (cycleDay.dayType == 1) return colors.eyePeriodIcon
        // fertility/potential ovulation
        if (cycleDay.dayType == 3 || cycleDay.dayType == 2) return colors.eyeFertilityIcon
        // other type day
        return colors.eyeRegularIcon
    }

    private fun getForecastDrawable(tag: Tag): Drawable? {
        // Any failure in the icon lookup or the resource load yields null. setForecastIcon then
        // leaves hasForecast false, so the day number is still drawn.
        return runCatching {
            val iconRes =
                SymptomIcons.get(tag, PredictionMode.LIST).getIconRes(tag)
            ContextCompat.getDrawable(context, iconRes)
        }.getOrNull()
    }

    /**
     * Keeps the given map itself, so later changes the caller makes to it show up in later
     * decorate calls.
     */
    fun setCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        cycleDays = cyclesDaysList
    }

    fun setForecastPoints(points: List<ForecastPoint>) {
        // Indexed by date for lookup in decorate; when two points share a date, the later one in
        // the list wins.
        forecastPoints = points.associateBy { it.date }
    }

    fun setNotesDates(otherNotesDates: List<LocalDate>,
                      sexNotesDates: List<LocalDate>,
                      sexWithoutProtectionNotesDates: List<LocalDate>,
                      contraceptiveNotesDates: List<LocalDate>) {
        this.otherNotesDates = otherNotesDates
        this.sexNotesDates = sexNotesDates
        this.contraceptiveDates = contraceptiveNotesDates
        this.sexWithoutProtectionDates = sexWithoutProtectionNotesDates
    }

    fun setSelectedDate(selectedDate: LocalDate?) {
        this.selectedDate = selectedDate
    }

    /**
     * Order matters. setDefaults first clears the paints and forecast state left by an earlier
     * decorate of this view. The cycle style then sets the ring and ovulation colors, and the
     * forecast overlay follows. The selected-day color comes last because setDefaults zeroes it.
     */
    override fun decorate(
        dayViewItem: com.gartavio.calendar.DayViewFactory.DayViewItem,
        yearMonth: YearMonth,
        dayOfMonth: Int
    ) {
        val textView = dayViewItem.view.run {
            this as DayView
        }
        textView.setDefaults(colors.textColor)
        val calendarDay = yearMonth.atDay(dayOfMonth)
        val isToday = today.isEqual(calendarDay)
        val isSelected = selectedDate?.let { calendarDay.isEqual(it) } == true
        textView.setSelectedDay(isSelected)
        // Color 0 is fully transparent, so on other days the today label is still drawn but cannot
        // be seen.
        textView.setTodayColor(if (isToday) colors.primaryTextColor else 0)
        textView.setFontWeight(isToday)
        textView.setNoteIconColor(
            if (otherNotesDates.contains(calendarDay)) colors.noteColor else 0
        )
        textView.setHeartIcon(if (sexNotesDates.contains(calendarDay)) colors.sexIcon else null)
        textView.setBlueHeartIcon(if (sexWithoutProtectionDates.contains(calendarDay)) colors.sexWithoutProtectionIcon else null)
        textView.setContraceptiveIcon(if (contraceptiveDates.contains(calendarDay)) colors.pillIcon else null)
        applyCycleStyle(textView, calendarDay)
        applyForecastStyle(textView, calendarDay)
        textView.setSelectedDayColor(if (isSelected) colors.primarySelectedDayColor else 0)
    }
}

/*
 * Styles the cycle widget by setting the inherited calendar colors, cell scale and typeface from
 * app color resources at construction. Many fields copy an earlier one, so the order of
 * assignments in init matters. The white_64 text color also becomes several backgrounds, and one
 * shade feeds both period color sets. Four extra colors are exposed as read-only values.
 */
package app.widget2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import app.widget.CalendarWidgetStyle
import com.gartavio.womancalendar.R

class CycleWidget(context: Context) : CalendarWidgetStyle(context) {

    val delayColor: Int
    val pregnancyColor: Int
    val fertileColor: Int
    val cadetBlueColor: Int

    init {
        dayCountTextColor = getColor(R.color.white_64)
        weekCellScale = 28f
        ovulationDayColor = getColor(R.color.strike_master_bg_cycle_widget)
        fertileEndDayColor = ovulationDayColor
        lutealBackgroundColor = dayCountTextColor

        // Both period sets use the same color, because fertileEndDayColor was just copied from
        // ovulationDayColor.
        periodColorSet = buildColorSet(false, ovulationDayColor)
        futurePeriodColorSet = buildColorSet(false, fertileEndDayColor)

        delayColor = getColor(R.color.sunglo_bg_calendar_widget)
        ovulationColor = getColor(R.color.deluge_bg_cycle_widget)
        // This must follow the ovulationColor assignment, or the set would take the earlier value.
        smashedColorSet = buildColorSet(false, ovulationColor)

        pregnancyColor = getColor(R.color.east_side_bg)

        periodColor = getColor(R.color.mariner_bg_cycle_widget)
        periodEndDayColor = periodColor
        fertileBackgroundColor = dayCountTextColor

        fertilityColorSet = buildColorSet(false, periodColor)
        // Only this set passes true to buildColorSet, and it reuses periodColor through
        // periodEndDayColor.
        futureFertilityColorSet = buildColorSet(true, periodEndDayColor)

        fertileColor = getColor(R.color.spray_bg_calendar_widget)

        selectedPeriodColor = periodColor
        selectedPeriodDayCountTextColor = dayCountTextColor

        selectedDelayColorSet = buildColorSet(false, getColor(R.color.bali_hai_bg_cycle_widget))

        selectedPeriodDayCountTextBackgroundColor = dayCountTextColor
        cadetBlueColor = getColor(R.color.cadet_blue_bg_calendar_widget)

        selectedDelayDayCountTextBackgroundColor = getColor(R.color.st_tropaz_bg_cycle_widget)
        selectedDelayDayCountTextColor = Color.WHITE

        dayCountTypeFace = Typeface.DEFAULT_BOLD
    }

}

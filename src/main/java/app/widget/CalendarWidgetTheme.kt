/*
 * Sets up a WidgetTheme for the calendar widget by calling every colour, radius and typeface
 * setter once in its constructor. Resource colours come from getColor. Literal ints go straight
 * in, and some values pass through resolveColor first.
 */
package app.widget

import android.content.Context
import android.graphics.Typeface
import com.gartavio.womancalendar.R
import widget.cycle.WidgetTheme

class CalendarWidgetTheme(context: Context) : WidgetTheme(context) {

    /**
     * A superclass constructor finishes before this block runs. So every value set here replaces
     * whatever WidgetTheme assigned earlier.
     */
    init {
        setWidgetBackgroundColor(getColor(R.color.sunglo_bg_calendar_widget))
        setCycleTextColor(getDefaultCycleColor())
        setPregnancyDeliveryBackgroundColor(-1)
        // This uses the same base as the cycle text colour, but passed through resolveColor. The
        // two values can therefore differ.
        setPregnancyDeliveryColor(resolveColor(false, getDefaultCycleColor()))
        setPregnancyWeekBackgroundColor(resolveColor(false, getDefaultPregnancyWeekColor()))
        setEvaDayBackgroundColor(getColor(R.color.east_side_bg))
        setEvaDayTextColor(resolveColor(false, getDefaultEvaDayTextColor()))
        // The cycle background and the cycle-day background share one resource. Changing that
        // resource changes both.
        setCycleBackgroundColor(getColor(R.color.spray_bg_calendar_widget))
        setCycleDayBackgroundColor(getColor(R.color.spray_bg_calendar_widget))
        setCycleDayDottedBorderColor(-1)
        setCycleDayTextColor(resolveColor(false, getDefaultCycleDayTextColor()))
        // This is the only resolveColor call here that passes true.
        setCycleDayDatesTextColor(resolveColor(true, getDefaultCycleDayDatesTextColor()))
        setPregnancyDayBackgroundColor(getColor(R.color.onahau_bg_calendar_widget))
        setPregnancyDayTextColor(-1)
        setCycleDayArrowColor(resolveColor(false, getColor(R.color.cadet_blue_bg_calendar_widget)))
        setCycleDateHeaderTextColor(-1)
        setTextHintTextColor(-1)
        setTextHintBackgroundColor(-16777216)
        setPhaseIndicatorTextColor(-1)
        setCycleDayedgeRadius(14f)
        setTypeface(Typeface.SANS_SERIF)
    }
}

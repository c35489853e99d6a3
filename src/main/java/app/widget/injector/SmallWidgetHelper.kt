/*
 * Maps a small-widget type string to its label string resource, its background drawable and its
 * widget provider class, and picks a text color for a cycle day. The three type lookups accept
 * only the exact strings "Small Period", "Small Cycle" and "Small Ovulation", with matching case
 * and spacing, and throw RuntimeException for any other value. getTextColor instead branches on
 * CycleDay.dayType, accepting 0 to 4 and throwing for anything else.
 */
package app.widget.injector

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat as ColorResolver
import app.cycle3.CycleDay
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.widget.small.ui.SmallCycleWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallOvulationWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallPeriodWidgetProvider

object SmallWidgetHelper {

    fun getAbbrevRes(widgetType: String): Int =
         when (widgetType) {
             "Small Period" -> R.string.widget_small_period
             "Small Cycle" -> R.string.widget_small_cycle_day
             "Small Ovulation" -> R.string.widget_small_ovulation
             else -> throw RuntimeException("Cannot get abbrev: Widget type is not supported")
         }

    fun getBackgroundRes(widgetType: String): Int =
        when (widgetType) {
            "Small Period" -> R.drawable.bg_small_period_widget
            "Small Cycle" -> R.drawable.bg_calendar_widget
            "Small Ovulation" -> R.drawable.bg_small_ovulation_widget
            else -> throw RuntimeException("Cannot get background: Widget type is not supported")
        }

    /**
     * A new widget type must be added to all three lookups alike, or the lookup that lacks it
     * throws for that type.
     */
    fun getProviderClass(widgetType: String): Class<*> =
        when (widgetType) {
            "Small Period" -> SmallPeriodWidgetProvider::class.java
            "Small Cycle" -> SmallCycleWidgetProvider::class.java
            "Small Ovulation" -> SmallOvulationWidgetProvider::class.java
            else -> throw RuntimeException("Widget type is not supported")
        }

    // Text color is picked by the numeric day type of the cycle day
    fun getTextColor(context: Context, cycleDay: CycleDay): Int =
        when (cycleDay.dayType) {
            // Type 0 returns a plain ARGB white with no context lookup, unlike the resource colors
            // below.
            0 -> Color.WHITE
            1 -> {
                // Only a pregnancyChance of exactly 0 gives the sunglo color; any other value,
                // such as 5 or -1, gives east_side.
                val colorRes = if (cycleDay.pregnancyChance == 0) {
                    R.color.sunglo_bg_calendar_widget
                } else {
                    R.color.east_side_bg
                }

                ColorResolver.getColor(context, colorRes)
            }
            // Types 2 and 3 share a single color resource.
            2, 3 ->
                ColorResolver.getColor(context, R.color.spray_bg_calendar_widget)
            4 ->
                ColorResolver.getColor(context, R.color.cadet_blue_bg_calendar_widget)
            else -> throw RuntimeException("Cannot get textColor: Widget type is not supported")
        }
}

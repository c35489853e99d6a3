/*
 * Maps a small widget's type string to its label string, background drawable and provider class,
 * and maps a cycle day to a text color. The three type lookups accept exactly "Small Cycle",
 * "Small Period" and "Small Ovulation", case-sensitive, and throw RuntimeException for anything
 * else, so a new widget type needs a branch in each of them.
 */
package app.widget.small

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.widget.small.ui.SmallCycleWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallOvulationWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallPeriodWidgetProvider
import app.cycle3.CycleDay

object SmallWidgetResolver {

    fun getAbbrevRes(widgetType: String): Int {
        return when (widgetType) {
            "Small Cycle" -> R.string.widget_small_cycle_day
            "Small Period" -> R.string.widget_small_period
            "Small Ovulation" -> R.string.widget_small_ovulation
            else -> throw RuntimeException("Cannot get abbrev: Widget type is not supported")
        }
    }

    fun getWidgetProviderClass(widgetType: String): Class<*> {
        return when (widgetType) {
            "Small Cycle" -> SmallCycleWidgetProvider::class.java
            "Small Period" -> SmallPeriodWidgetProvider::class.java
            "Small Ovulation" -> SmallOvulationWidgetProvider::class.java
            else -> throw RuntimeException("Widget type is not supported")
        }
    }

    /**
     * The color comes from dayType alone except for 1, where phaseInfo.first picks between two
     * colors: dayType 1 with first 0 gives sunglo, and with first 2 gives east side. Types 2 and 3
     * share one color, and a dayType outside 0 to 4 throws.
     */
    fun getTextColor(context: Context, cycleDay: CycleDay): Int {
        return when (cycleDay.dayType) {
            0 -> Color.WHITE
            1 -> ContextCompat.getColor(context, if (cycleDay.phaseInfo.first == 0) R.color.sunglo_bg_calendar_widget else R.color.east_side_bg)
            2, 3 -> ContextCompat.getColor(context, R.color.spray_bg_calendar_widget)
            4 -> ContextCompat.getColor(context, R.color.cadet_blue_bg_calendar_widget)
            else -> throw RuntimeException("Cannot get textColor: Widget type is not supported")
        }
    }

    fun getBackgroundRes(widgetType: String): Int {
        return when (widgetType) {
            "Small Cycle" -> R.drawable.bg_calendar_widget
            "Small Period" -> R.drawable.bg_small_period_widget
            "Small Ovulation" -> R.drawable.bg_small_ovulation_widget
            else -> throw RuntimeException("Cannot get background: Widget type is not supported")
        }
    }
}

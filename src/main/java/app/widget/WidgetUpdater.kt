package app.widget

import android.content.Context
import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetProvider
import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetProvider
import com.gartavio.womancalendar.widget.doubled.ui.DoubledWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallCycleWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallOvulationWidgetProvider
import com.gartavio.womancalendar.widget.small.ui.SmallPeriodWidgetProvider

class WidgetUpdater(private val context: Context) {
    /**
     * Refreshes each provider in turn with the same context; if one call throws, the providers
     * after it are not refreshed.
     */
    fun updateAllWidgets() {
        CalendarWidgetProvider.updateWidgets(context)
        CycleWidgetProvider.updateWidgets(context)
        DoubledWidgetProvider.updateWidgets(context)
        SmallCycleWidgetProvider.updateWidgets(context)
        SmallPeriodWidgetProvider.updateWidgets(context)
        SmallOvulationWidgetProvider.updateWidgets(context)
    }
}

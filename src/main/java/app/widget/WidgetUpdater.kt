package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class WidgetUpdater(private val context: Context) {
    /**
     * Refreshes each provider in turn with the same context; if one call throws, the providers
     * after it are not refreshed.
     */
    fun updateAllWidgets() {
        PROVIDER_CLASS_NAMES.forEach { refreshWidgets(it) }
    }

    /**
     * Does what each provider's own refresh does: notifies the placed instances' lists, then sends
     * the update broadcast to that provider alone, whose onReceive queues its worker through
     * WidgetUpdateScheduler. The provider is named by class so this class does not load it.
     */
    private fun refreshWidgets(providerClassName: String) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, providerClassName)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // Nothing is placed, so there is nothing to notify or redraw.
        if (appWidgetIds.isEmpty()) return
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            component = componentName
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        }
        context.sendBroadcast(intent)
    }

    companion object {
        private val PROVIDER_CLASS_NAMES = listOf(
            "com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetProvider",
            "com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetProvider",
            "com.gartavio.womancalendar.widget.doubled.ui.DoubledWidgetProvider",
            "com.gartavio.womancalendar.widget.small.ui.SmallCycleWidgetProvider",
            "com.gartavio.womancalendar.widget.small.ui.SmallPeriodWidgetProvider",
            "com.gartavio.womancalendar.widget.small.ui.SmallOvulationWidgetProvider",
        )
    }
}

/*
 * Passes home-screen widget broadcasts to background work. Each callback hands an action, plus the
 * widget's minimum height for updates and size changes, to a WidgetUpdateScheduler bound to
 * CalendarWidgetWorker, which does the drawing. onReceive forwards every incoming action after the
 * base class has dispatched it, so an update broadcast is queued twice: once from onUpdate with a
 * height and once from onReceive without one. refreshWidgets lets other code force a redraw by
 * broadcasting an update to this same provider.
 */
package com.gartavio.womancalendar.widget.calendar.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.widget.WidgetUpdateScheduler

class CalendarWidgetProvider : AppWidgetProvider() {

    private fun getMinHeight(newOptions: Bundle): Int {
        return newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
    }

    private fun enqueueWork(context: Context, action: String, widgetHeight: Int? = null) {
        val widgetWorkEnqueuer = WidgetUpdateScheduler(context, CalendarWidgetWorker::class.java)
        widgetWorkEnqueuer.updateCalendarWidgetImmediately(action, widgetHeight)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        // A size change is queued as an update, not as the options-changed action, because the
        // worker returns without drawing for that action. The new height decides between the big
        // and small layout.
        enqueueWork(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE, getMinHeight(newOptions))
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        enqueueWork(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        intent.action?.let {
            enqueueWork(context, it)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Only the first id's options are read, and the worker draws every instance with that one
        // layout choice.
        val options = appWidgetManager.getAppWidgetOptions(appWidgetIds[0])
        enqueueWork(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE, getMinHeight(options))
    }

    companion object {

        fun refreshWidgets(context: Context) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, CalendarWidgetProvider::class.java)
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(componentName)

            // With no widget placed, there is nothing to notify or broadcast.
            if (appWidgetIds.isEmpty()) return

            // refresh calendar days
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list)

            // refresh widget
            val intent = Intent(context, CalendarWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }

    }

}

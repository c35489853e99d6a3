/*
 * Turns each provider callback for the small ovulation widget into a call to
 * updateSmallOvulationWidgetImmediately on a new WidgetUpdateScheduler built with
 * SmallWidgetWorker's class. Lifecycle callbacks send ACTION_APPWIDGET_UPDATE, and onReceive
 * passes the incoming action through.
 */
package com.gartavio.womancalendar.widget.small.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

class SmallOvulationWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        dispatchAction(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        intent.action?.let { dispatchAction(context, it) }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        dispatchAction(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    private fun dispatchAction(context: Context, action: String) {
        WidgetUpdateScheduler(context, SmallWidgetWorker::class.java).updateSmallOvulationWidgetImmediately(action)
    }

    companion object {

        fun refreshWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, SmallOvulationWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            // With no placed ovulation widgets there is nothing to notify or broadcast, so the
            // method stops here.
            if (appWidgetIds.isEmpty()) return
            // Marks the data behind each widget's android.R.id.list collection as stale before the
            // update broadcast asks for fresh views.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list)
            val intent = Intent(context, SmallOvulationWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            // The explicit intent reaches only this provider, arriving in onReceive with the
            // widget ids attached as extras.
            context.sendBroadcast(intent)
        }
    }
}

/*
 * Handles widget broadcasts for the small period widget by handing each one to
 * WidgetUpdateScheduler's updateSmallPeriodWidgetImmediately, together with SmallWidgetWorker's
 * class. The companion refreshWidgets is the entry point for code outside the widget. It looks up
 * placed instances, flags their list data as changed and sends this provider an update broadcast.
 */
package com.gartavio.womancalendar.widget.small.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

class SmallPeriodWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // This is sent when the first instance of this widget is placed, so the new widget gets
        // content without waiting for a periodic update.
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
        WidgetUpdateScheduler(context, SmallWidgetWorker::class.java).updateSmallPeriodWidgetImmediately(action)
    }

    companion object {

        fun refreshWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, SmallPeriodWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (appWidgetIds.isEmpty()) return
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list)
            val intent = Intent(context, SmallPeriodWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // The ids travel as EXTRA_APPWIDGET_IDS so that super.onReceive can hand them to
                // onUpdate when the broadcast lands here.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            context.sendBroadcast(intent)
        }
    }
}

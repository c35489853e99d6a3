/*
 * Turns broadcasts for the doubled widget into background work: onEnabled, onUpdate and onReceive
 * each pass an action to WidgetUpdateScheduler, which is given DoubledWidgetWorker as its worker
 * class. Other code can call notifyWidgetsChanged to force a refresh, which sends this provider an
 * update broadcast for its placed widget ids.
 */
package com.gartavio.womancalendar.widget.doubled.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

class DoubledWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        enqueueWork(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        enqueueWork(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive first dispatches to onEnabled or onUpdate, so those broadcasts are also
        // handed to the scheduler here with their own action; ACTION_APPWIDGET_ENABLED reaches the
        // worker only through this path.
        super.onReceive(context, intent)

        val action = intent.action ?: return
        enqueueWork(context, action)
    }

    private fun enqueueWork(context: Context, action: String) {
        WidgetUpdateScheduler(context, DoubledWidgetWorker::class.java).updateDoubledWidgetImmediately(action)
    }

    companion object {
        fun notifyWidgetsChanged(context: Context) {
            val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds: IntArray = widgetManager.getAppWidgetIds(
                ComponentName(context, DoubledWidgetProvider::class.java)
            )
            // With no placed widgets nothing is refreshed, so neither the data-change notice nor
            // the broadcast is sent.
            if (widgetIds.isEmpty()) {
                return
            }

            widgetManager.notifyAppWidgetViewDataChanged(widgetIds, android.R.id.list)

            // This explicit broadcast comes back through onReceive and onUpdate, which enqueue the
            // worker.
            val intent = Intent(context, DoubledWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)

            context.sendBroadcast(intent)
        }
    }
}

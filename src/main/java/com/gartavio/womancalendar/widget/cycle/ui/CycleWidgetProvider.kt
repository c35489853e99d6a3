/*
 * Receives the cycle widget's home-screen callbacks and passes each one to a background worker
 * through WidgetUpdateScheduler, along with the action that triggered it. No views are drawn here.
 * Other code can call updateAllWidgets to refresh every placed instance, which it does by sending
 * an update broadcast back to this provider.
 */
package com.gartavio.womancalendar.widget.cycle.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

class CycleWidgetProvider : AppWidgetProvider() {
    companion object {
        fun updateAllWidgets(context: Context) {
            val componentName = ComponentName(context, CycleWidgetProvider::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val ids = appWidgetManager.getAppWidgetIds(componentName)
            // With no placed instances there is nothing to refresh, so no broadcast is sent.
            if (ids.isEmpty()) {
                return
            }

            appWidgetManager.notifyAppWidgetViewDataChanged(ids, android.R.id.list)

            //broadcast to force onUpdate()
            Intent(context, CycleWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                context.sendBroadcast(this)
            }
        }
    }

    private fun enqueueWorker(context: Context, action: String) {
        WidgetUpdateScheduler(context, CycleWidgetWorker::class.java).updateCycleWidgetImmediately(action)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        enqueueWorker(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive routes standard widget actions to onEnabled or onUpdate, which enqueue
        // work themselves. After that, any non-null action is also forwarded here, and an intent
        // without an action stops at this line.
        super.onReceive(context, intent)
        enqueueWorker(context, intent.action ?: return)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        enqueueWorker(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }
}

/*
 * Routes every system widget callback for the small cycle widget into one WidgetUpdateScheduler
 * call that is also given SmallWidgetWorker's class, passing along the triggering action.
 * onEnabled and onUpdate always pass ACTION_APPWIDGET_UPDATE, while onReceive forwards whatever
 * action arrived. refreshWidgets lets app code push changes: it marks the widgets' list data stale
 * and broadcasts an update back to this provider, which re-enters through onReceive.
 */
package com.gartavio.womancalendar.widget.small.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

class SmallCycleWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        dispatchAction(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // This runs after super has already routed standard widget actions to onUpdate or
        // onEnabled, so those actions reach dispatchAction by both paths; a null action is
        // dropped.
        intent.action?.let { dispatchAction(context, it) }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        dispatchAction(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    private fun dispatchAction(context: Context, action: String) {
        WidgetUpdateScheduler(context, SmallWidgetWorker::class.java).updateSmallCycleWidgetImmediately(action)
    }

    companion object {

        fun refreshWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, SmallCycleWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (appWidgetIds.isEmpty()) return
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list)
            val intent = Intent(context, SmallCycleWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            context.sendBroadcast(intent)
        }
    }
}

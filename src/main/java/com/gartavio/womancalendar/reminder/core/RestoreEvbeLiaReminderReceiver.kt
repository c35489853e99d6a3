/*
 * Passes every broadcast that has an action on to ReminderIntentService as queued work, addressed
 * explicitly to the service. Intents whose action is null are dropped.
 */
package com.gartavio.womancalendar.reminder.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class RestoreEvbeLiaReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == null) return
        val componentName = ComponentName(context.packageName, ReminderIntentService::class.java.name)
        ReminderIntentService.enqueue(context, intent.setComponent(componentName))
    }
}

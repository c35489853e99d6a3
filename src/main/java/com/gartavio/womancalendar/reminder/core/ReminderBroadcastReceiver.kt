/*
 * Routes every broadcast it gets to ReminderIntentService by pointing the intent at that service
 * in this package and queueing it as work.
 */
package com.gartavio.womancalendar.reminder.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class ReminderBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val componentName = ComponentName(context.packageName, ReminderIntentService::class.java.name)
        ReminderIntentService.enqueue(context, intent.setComponent(componentName))
    }

}

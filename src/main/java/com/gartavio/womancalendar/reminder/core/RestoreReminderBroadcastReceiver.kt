/*
 * Queues every broadcast that has an action as work for ReminderIntentService, addressed
 * explicitly to that service.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class RestoreReminderBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == null) return

        val componentName = ComponentName(context.packageName, ReminderIntentService::class.java.name)
        ReminderIntentService.enqueue(context, intent.setComponent(componentName))
        // Reports success back to the sender of an ordered broadcast once the work is queued.
        resultCode = Activity.RESULT_OK
    }

}

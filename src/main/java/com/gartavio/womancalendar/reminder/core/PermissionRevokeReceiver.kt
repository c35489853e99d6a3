/*
 * Forwards a broadcast to ReminderBroadcastReceiver only when ExactAlarmPermissionFilter accepts
 * its action.
 */
package com.gartavio.womancalendar.reminder.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common2.ExactAlarmPermissionFilter

class PermissionRevokeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!ExactAlarmPermissionFilter.isExactAlarmPermissionAction(intent.action)) return
        // A fresh receiver is built and called directly with this context.
        val receiver = ReminderBroadcastReceiver()
        receiver.onReceive(context, intent)
    }
}

/*
 * Hands every broadcast it receives to ReminderIntentService as queued background work, keeping
 * the intent's action and extras.
 */
package com.gartavio.womancalendar.reminder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ReminderBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // setComponent changes the received intent itself and returns it, so that same intent now
        // targets the service.
        ReminderIntentService.startReminderWork(
                context,
                intent.setComponent(new ComponentName(context.getPackageName(), ReminderIntentService.class.getName()))
        );
    }
}

/*
 * Runs reminder work in the background for intents queued by startReminderWork. Boot actions
 * reschedule reminders through the injected use case. For other actions, the reminder_id extra
 * selects a Startable, which SHOW_REMINDER starts and UPDATE_REMINDER stops. onCreate builds the
 * Dagger component and injects the fields before any work is handled.
 */
package com.gartavio.womancalendar.reminder;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.common2.Startable;
import app.di.AppComponent;
import app.di.DaggerReminderComponent;
import app.di2.Injector;
import app.reminder.interactor.EvbeLiaReminderUseCase;
import notification.reminder.ReminderDelegate;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ReminderIntentService extends JobIntentService {

    /**
     * Some devices send these vendor boot actions instead of the standard one, and each is matched
     * exactly.
     */
    private static final List<String> bootActions = Arrays.asList(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON"
    );

    @Inject
    public EvbeLiaReminderUseCase scheduler;
    private AppComponent injector;

    /**
     * Every call uses job id 1001, because JobIntentService expects one fixed id per service
     * class.
     */
    public static void startReminderWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(
                context,
                ReminderIntentService.class,
                1001,
                intent
        );
    }

    /**
     * Only id 0 maps to a reminder. Any other id, including the -1 default for a missing extra,
     * returns null, and the work is dropped.
     */
    private Startable createReminder(int reminderId) {
        if (reminderId == 0) {
            return new ReminderDelegate(injector);
        }
        return null;
    }

    private void initInjector() {
        injector = DaggerReminderComponent.builder()
                .module(Injector.getInstance().getAppComponent())
                .build();
        injector.inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (bootActions.contains(action)) {
            //reschedule all reminders after device reboot
            scheduler.runSafe(null).subscribe();
            return;
        }

        int type = intent.getIntExtra("reminder_id", -1);

        Startable reminderAction = createReminder(type);
        if (reminderAction == null) {
            return;
        }

        // An action other than these two, even with a valid id, does nothing.
        if (action.equals("com.gartavio.womancalendar.action.SHOW_REMINDER")) {
            reminderAction.start();
        } else if (action.equals("com.gartavio.womancalendar.action.UPDATE_REMINDER")) {
            reminderAction.stop();
        }
    }

    @Override
    public void onCreate() {
        // Injection runs here so that scheduler and injector are set before onHandleWork uses
        // them.
        initInjector();
        super.onCreate();
    }
}

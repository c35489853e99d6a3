package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui.OvulationReminderDialog;

/**
 * Dagger injector for OvulationReminderDialog (com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ReminderOvulationReminderDialogSubcomponent extends dagger.android.AndroidInjector<OvulationReminderDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OvulationReminderDialog> {
    }
}

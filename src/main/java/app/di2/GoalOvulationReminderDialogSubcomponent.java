package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui.OvulationReminderDialog;

/**
 * Dagger injector for OvulationReminderDialog (com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface GoalOvulationReminderDialogSubcomponent extends dagger.android.AndroidInjector<OvulationReminderDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OvulationReminderDialog> {
    }
}

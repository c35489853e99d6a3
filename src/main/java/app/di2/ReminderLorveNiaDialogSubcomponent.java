package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui.LorveNiaDialog;

/**
 * Dagger injector for LorveNiaDialog (com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ReminderLorveNiaDialogSubcomponent extends dagger.android.AndroidInjector<LorveNiaDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LorveNiaDialog> {
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui.LorveNiaDialog;

/**
 * Dagger injector for LorveNiaDialog (com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface GoalLorveNiaDialogSubcomponent extends dagger.android.AndroidInjector<LorveNiaDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LorveNiaDialog> {
    }
}

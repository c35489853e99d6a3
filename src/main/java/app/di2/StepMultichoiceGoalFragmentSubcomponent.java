package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui.MultichoiceGoalFragment;

/**
 * Dagger injector for MultichoiceGoalFragment (com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepMultichoiceGoalFragmentSubcomponent extends dagger.android.AndroidInjector<MultichoiceGoalFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MultichoiceGoalFragment> {
    }
}

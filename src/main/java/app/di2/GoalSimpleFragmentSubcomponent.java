package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalSimpleFragment;

/**
 * Dagger injector for GoalSimpleFragment (com.gartavio.womancalendar.onboarding.step.goal.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface GoalSimpleFragmentSubcomponent extends dagger.android.AndroidInjector<GoalSimpleFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<GoalSimpleFragment> {
    }
}

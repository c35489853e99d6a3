package app.di2;

import com.gartavio.womancalendar.onboarding.step.reachGoal.ui.ReachGoalStepFragment;

/**
 * Dagger injector for ReachGoalStepFragment (com.gartavio.womancalendar.onboarding.step.reachGoal.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepReachGoalStepFragmentSubcomponent extends dagger.android.AndroidInjector<ReachGoalStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReachGoalStepFragment> {
    }
}

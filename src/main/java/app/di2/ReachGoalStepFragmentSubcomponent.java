/*
 * Lists no modules, so every member comes from parent bindings; the same-named fragment in
 * reachGoal.ui has its own injector.
 */
package app.di2;

import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment;

/**
 * Dagger injector for the onboarding step ReachGoalStepFragment.
 */
@dagger.Subcomponent
public interface ReachGoalStepFragmentSubcomponent extends dagger.android.AndroidInjector<ReachGoalStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReachGoalStepFragment> {
    }
}

/*
 * Injects GoalFragment using only bindings from the parent graph; it declares no modules of its
 * own.
 */
package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalFragment;

/**
 * Dagger injector for the onboarding step GoalFragment.
 */
@dagger.Subcomponent
public interface GoalFragmentSubcomponent extends dagger.android.AndroidInjector<GoalFragment> {
    /**
     * create binds the given fragment into this graph.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<GoalFragment> {
    }
}

/*
 * Declares a dagger-android subcomponent with no modules of its own, so AboutCycleStepFragment's
 * fields resolve against the parent component's graph.
 */
package app.di2;

import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment;

/**
 * Dagger injector for the onboarding step AboutCycleStepFragment.
 */
@dagger.Subcomponent
public interface AboutCycleStepFragmentSubcomponent extends dagger.android.AndroidInjector<AboutCycleStepFragment> {
    /**
     * create(fragment) returns an injector bound to that fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AboutCycleStepFragment> {
    }
}

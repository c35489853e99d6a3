package app.di2;

import com.gartavio.womancalendar.onboarding.step.experts.ui.ExpertsStepFragment;

/**
 * Dagger injector for ExpertsStepFragment (com.gartavio.womancalendar.onboarding.step.experts.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepExpertsStepFragmentSubcomponent extends dagger.android.AndroidInjector<ExpertsStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ExpertsStepFragment> {
    }
}

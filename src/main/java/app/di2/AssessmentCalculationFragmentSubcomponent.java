package app.di2;

import app.assessment.inject.AssessmentCalculationFragment;

/**
 * Dagger injector for AssessmentCalculationFragment (app.assessment.inject); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.sollanor.AssessmentCalculationModule.class})
public interface AssessmentCalculationFragmentSubcomponent extends dagger.android.AndroidInjector<AssessmentCalculationFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AssessmentCalculationFragment> {
    }
}

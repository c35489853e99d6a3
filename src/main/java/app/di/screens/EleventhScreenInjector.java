package app.di.screens;

import onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each TirednessAssessmentDescriptionStepFragment instance.
 */
@dagger.Subcomponent
public interface EleventhScreenInjector extends AndroidInjector<TirednessAssessmentDescriptionStepFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TirednessAssessmentDescriptionStepFragment> {
    }
}

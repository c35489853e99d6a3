package app.di2;

import personalized.PersonalizedApproachFragment;

/**
 * Dagger injector for PersonalizedApproachFragment (personalized); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingPersonalizedApproachFragmentSubcomponent extends dagger.android.AndroidInjector<PersonalizedApproachFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PersonalizedApproachFragment> {
    }
}

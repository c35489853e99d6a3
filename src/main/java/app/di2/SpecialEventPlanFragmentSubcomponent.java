package app.di2;

import app.onboarding.specialEvent.SpecialEventPlanFragment;

/**
 * Dagger injector for SpecialEventPlanFragment (app.onboarding.specialEvent); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SpecialEventPlanFragmentSubcomponent extends dagger.android.AndroidInjector<SpecialEventPlanFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SpecialEventPlanFragment> {
    }
}

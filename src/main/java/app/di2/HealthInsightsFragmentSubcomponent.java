package app.di2;

import app.onboarding.prinelor.HealthInsightsFragment;

/**
 * Dagger injector for HealthInsightsFragment (app.onboarding.prinelor); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface HealthInsightsFragmentSubcomponent extends dagger.android.AndroidInjector<HealthInsightsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<HealthInsightsFragment> {
    }
}

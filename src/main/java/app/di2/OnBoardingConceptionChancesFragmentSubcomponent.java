package app.di2;

import app.onboarding.conception.ConceptionChancesFragment;

/**
 * Dagger injector for ConceptionChancesFragment (app.onboarding.conception); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingConceptionChancesFragmentSubcomponent extends dagger.android.AndroidInjector<ConceptionChancesFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionChancesFragment> {
    }
}

package app.di2;

import app.onboarding.prinelor.PrineLorFragment;

/**
 * Dagger injector for PrineLorFragment (app.onboarding.prinelor); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface PrineLorFragmentSubcomponent extends dagger.android.AndroidInjector<PrineLorFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PrineLorFragment> {
    }
}

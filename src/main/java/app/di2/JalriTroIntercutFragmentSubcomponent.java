package app.di2;

import app.onboarding.sex.JalriTroIntercutFragment;

/**
 * Dagger injector for the onboarding step JalriTroIntercutFragment.
 */
@dagger.Subcomponent
public interface JalriTroIntercutFragmentSubcomponent extends dagger.android.AndroidInjector<JalriTroIntercutFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<JalriTroIntercutFragment> {
    }
}

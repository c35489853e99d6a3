/*
 * Fills the injected members of the PregnancyCongratsFragment in app.injection.pregnancycongrats,
 * not the one in onboarding.pregnancy.congrats.
 */
package app.di2;

import app.injection.pregnancycongrats.PregnancyCongratsFragment;

/**
 * Dagger injector for the onboarding step PregnancyCongratsFragment.
 */
@dagger.Subcomponent
public interface PregnancyCongratsFragmentSubcomponent extends dagger.android.AndroidInjector<PregnancyCongratsFragment> {
    /**
     * It has no modules, so every binding comes from the parent graph.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PregnancyCongratsFragment> {
    }
}

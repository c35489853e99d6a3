/*
 * Declares the Dagger-android subcomponent that injects TodaySymptomsFragment; it lists no
 * modules, so its bindings come from the parent component or @Inject constructors.
 */
package app.di2;

import onboarding.symptoms.TodaySymptomsFragment;

/**
 * Dagger injector for the onboarding step TodaySymptomsFragment.
 */
@dagger.Subcomponent
public interface TodaySymptomsFragmentSubcomponent extends dagger.android.AndroidInjector<TodaySymptomsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TodaySymptomsFragment> {
    }
}

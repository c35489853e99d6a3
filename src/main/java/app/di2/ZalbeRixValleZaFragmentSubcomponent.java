/*
 * Declares the Dagger-android subcomponent that injects ZalbeRixValleZaFragment; it lists no
 * modules, so its bindings come from the parent component or @Inject constructors.
 */
package app.di2;

import onboarding.valleza.ZalbeRixValleZaFragment;

/**
 * Dagger injector for the onboarding step ZalbeRixValleZaFragment.
 */
@dagger.Subcomponent
public interface ZalbeRixValleZaFragmentSubcomponent extends dagger.android.AndroidInjector<ZalbeRixValleZaFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ZalbeRixValleZaFragment> {
    }
}

package app.di2;

import onboarding.valleza.PreValleZaFragment;

/**
 * Dagger injector for the onboarding step PreValleZaFragment.
 */
@dagger.Subcomponent
public interface PreValleZaFragmentSubcomponent extends dagger.android.AndroidInjector<PreValleZaFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PreValleZaFragment> {
    }
}

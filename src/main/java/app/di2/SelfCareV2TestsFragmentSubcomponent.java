package app.di2;

import mvp.inject.SelfCareV2TestsFragment;

/**
 * Dagger injector for the tests page of the self-care V2 tab.
 */
@dagger.Subcomponent
public interface SelfCareV2TestsFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareV2TestsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareV2TestsFragment> {
    }
}

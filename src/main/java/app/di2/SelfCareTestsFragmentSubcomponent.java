package app.di2;

import selfcare.tests.ui.SelfCareTestsFragment;

/**
 * Dagger injector for SelfCareTestsFragment (selfcare.tests.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SelfCareTestsFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareTestsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareTestsFragment> {
    }
}

package app.di2;

import selfcare.main.ui.SelfCareFragment;

/**
 * Dagger injector for SelfCareFragment (selfcare.main.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SelfCareFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareFragment> {
    }
}

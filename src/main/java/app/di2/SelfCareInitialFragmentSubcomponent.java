package app.di2;

import app.ui.selfcare.SelfCareInitialFragment;

/**
 * Dagger injector for the self-care tab's first-time page, SelfCareInitialFragment.
 */
@dagger.Subcomponent
public interface SelfCareInitialFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareInitialFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareInitialFragment> {
    }
}

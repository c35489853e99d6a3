package app.di2;

import analyzing.FenlaTraFragment;

/**
 * Dagger injector for FenlaTraFragment (analyzing); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface FenlaTraFragmentSubcomponent extends dagger.android.AndroidInjector<FenlaTraFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FenlaTraFragment> {
    }
}

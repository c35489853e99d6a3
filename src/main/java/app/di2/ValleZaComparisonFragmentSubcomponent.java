package app.di2;

import app.ui.comparison.ComparisonFragment;

/**
 * Dagger injector for ComparisonFragment (app.ui.comparison); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ValleZaComparisonFragmentSubcomponent extends dagger.android.AndroidInjector<ComparisonFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ComparisonFragment> {
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.comparison.ui.ComparisonFragment;

/**
 * Dagger injector for ComparisonFragment (com.gartavio.womancalendar.onboarding.step.comparison.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ComparisonFragmentSubcomponent extends dagger.android.AndroidInjector<ComparisonFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ComparisonFragment> {
    }
}

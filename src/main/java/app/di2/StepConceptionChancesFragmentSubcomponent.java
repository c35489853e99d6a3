package app.di2;

import com.gartavio.womancalendar.onboarding.step.chances.ui.ConceptionChancesFragment;

/**
 * Dagger injector for ConceptionChancesFragment (com.gartavio.womancalendar.onboarding.step.chances.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepConceptionChancesFragmentSubcomponent extends dagger.android.AndroidInjector<ConceptionChancesFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionChancesFragment> {
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.tiredness.description.ui.TirednessQuizDescriptionStepFragment;

/**
 * Dagger injector for TirednessQuizDescriptionStepFragment (com.gartavio.womancalendar.onboarding.step.tiredness.description.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface TirednessQuizDescriptionStepFragmentSubcomponent extends dagger.android.AndroidInjector<TirednessQuizDescriptionStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TirednessQuizDescriptionStepFragment> {
    }
}

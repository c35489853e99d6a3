package app.di2;

import com.gartavio.womancalendar.onboarding.step.predictions.ui.AccuratePredictionsStepFragment;

/**
 * Dagger injector for AccuratePredictionsStepFragment (com.gartavio.womancalendar.onboarding.step.predictions.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface AccuratePredictionsStepFragmentSubcomponent extends dagger.android.AndroidInjector<AccuratePredictionsStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AccuratePredictionsStepFragment> {
    }
}

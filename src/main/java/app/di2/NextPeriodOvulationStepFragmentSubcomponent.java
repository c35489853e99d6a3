package app.di2;

import com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui.NextPeriodOvulationStepFragment;

/**
 * Dagger injector for NextPeriodOvulationStepFragment (com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface NextPeriodOvulationStepFragmentSubcomponent extends dagger.android.AndroidInjector<NextPeriodOvulationStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NextPeriodOvulationStepFragment> {
    }
}

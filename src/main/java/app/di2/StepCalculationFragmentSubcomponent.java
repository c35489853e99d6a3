package app.di2;

import com.gartavio.womancalendar.onboarding.step.calculation.ui.CalculationFragment;

/**
 * Dagger injector for CalculationFragment (com.gartavio.womancalendar.onboarding.step.calculation.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di13.UseCaseModule.class, app.inject.EditModeModule.class})
public interface StepCalculationFragmentSubcomponent extends dagger.android.AndroidInjector<CalculationFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CalculationFragment> {
    }
}

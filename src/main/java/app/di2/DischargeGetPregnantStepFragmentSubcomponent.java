package app.di2;

import com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui.DischargeGetPregnantStepFragment;

/**
 * Dagger injector for DischargeGetPregnantStepFragment (com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DischargeGetPregnantStepFragmentSubcomponent extends dagger.android.AndroidInjector<DischargeGetPregnantStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DischargeGetPregnantStepFragment> {
    }
}

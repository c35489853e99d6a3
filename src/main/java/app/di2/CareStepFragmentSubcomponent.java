package app.di2;

import com.gartavio.womancalendar.onboarding.step.care.ui.CareStepFragment;

/**
 * Dagger injector for CareStepFragment (com.gartavio.womancalendar.onboarding.step.care.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface CareStepFragmentSubcomponent extends dagger.android.AndroidInjector<CareStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CareStepFragment> {
    }
}

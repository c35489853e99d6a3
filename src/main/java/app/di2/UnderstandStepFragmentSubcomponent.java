package app.di2;

import com.gartavio.womancalendar.onboarding.step.understand.ui.UnderstandStepFragment;

/**
 * Dagger injector for UnderstandStepFragment (com.gartavio.womancalendar.onboarding.step.understand.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface UnderstandStepFragmentSubcomponent extends dagger.android.AndroidInjector<UnderstandStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<UnderstandStepFragment> {
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.height.ui.AddHeightStepFragment;

/**
 * Dagger injector for AddHeightStepFragment (com.gartavio.womancalendar.onboarding.step.height.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface AddHeightStepFragmentSubcomponent extends dagger.android.AndroidInjector<AddHeightStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AddHeightStepFragment> {
    }
}

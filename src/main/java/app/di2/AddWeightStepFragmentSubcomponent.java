package app.di2;

import com.gartavio.womancalendar.onboarding.step.weight.ui.AddWeightStepFragment;

/**
 * Dagger injector for the onboarding step AddWeightStepFragment; its modules give the weight use cases.
 */
@dagger.Subcomponent(modules = {app.weight.di.WeightEditModule.class, app.onboarding.weightheight.AddWeightAndHeightModule.class})
public interface AddWeightStepFragmentSubcomponent extends dagger.android.AndroidInjector<AddWeightStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AddWeightStepFragment> {
    }
}

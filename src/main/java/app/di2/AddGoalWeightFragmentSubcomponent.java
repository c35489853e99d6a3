package app.di2;

import onboarding.goalweight.AddGoalWeightFragment;

/**
 * Dagger injector for AddGoalWeightFragment (onboarding.goalweight); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface AddGoalWeightFragmentSubcomponent extends dagger.android.AndroidInjector<AddGoalWeightFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AddGoalWeightFragment> {
    }
}

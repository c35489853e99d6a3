package app.di2;

import onboarding.planning.ui.PlanningChartFragment;

/**
 * Dagger injector for PlanningChartFragment (onboarding.planning.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingPlanningChartFragmentSubcomponent extends dagger.android.AndroidInjector<PlanningChartFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PlanningChartFragment> {
    }
}

/*
 * Fills the injected members of app.onboarding.chart's PlanningChartFragment, which is distinct
 * from the onboarding.planning.ui class of the same name.
 */
package app.di2;

import app.onboarding.chart.PlanningChartFragment;

/**
 * Dagger injector for the onboarding step PlanningChartFragment.
 */
@dagger.Subcomponent
public interface PlanningChartFragmentSubcomponent extends dagger.android.AndroidInjector<PlanningChartFragment> {
    /**
     * It has no modules, so every binding comes from the parent graph.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PlanningChartFragment> {
    }
}

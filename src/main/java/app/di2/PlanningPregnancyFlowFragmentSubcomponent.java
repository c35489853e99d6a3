package app.di2;

import ui.onboarding.planning.PlanningPregnancyFlowFragment;

/**
 * Dagger injector for PlanningPregnancyFlowFragment (ui.onboarding.planning); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface PlanningPregnancyFlowFragmentSubcomponent extends dagger.android.AndroidInjector<PlanningPregnancyFlowFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PlanningPregnancyFlowFragment> {
    }
}

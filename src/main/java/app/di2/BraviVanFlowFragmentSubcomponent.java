package app.di2;

import ui.onboarding.planning.BraviVanFlowFragment;

/**
 * Dagger injector for BraviVanFlowFragment (ui.onboarding.planning); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface BraviVanFlowFragmentSubcomponent extends dagger.android.AndroidInjector<BraviVanFlowFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BraviVanFlowFragment> {
    }
}

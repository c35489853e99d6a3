package app.di2;

import app.onboarding.trackcycle.TrackCycleFlowFragment;

/**
 * Dagger injector for TrackCycleFlowFragment (app.onboarding.trackcycle); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface TrackCycleFlowFragmentSubcomponent extends dagger.android.AndroidInjector<TrackCycleFlowFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TrackCycleFlowFragment> {
    }
}

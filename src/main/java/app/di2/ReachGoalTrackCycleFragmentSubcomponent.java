package app.di2;

import onboarding.reachgoal.ReachGoalTrackCycleFragment;

/**
 * Dagger injector for ReachGoalTrackCycleFragment (onboarding.reachgoal); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ReachGoalTrackCycleFragmentSubcomponent extends dagger.android.AndroidInjector<ReachGoalTrackCycleFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReachGoalTrackCycleFragment> {
    }
}

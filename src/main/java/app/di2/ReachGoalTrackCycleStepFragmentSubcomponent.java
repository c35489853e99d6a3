package app.di2;

import com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui.ReachGoalTrackCycleStepFragment;

/**
 * Dagger injector for ReachGoalTrackCycleStepFragment (com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ReachGoalTrackCycleStepFragmentSubcomponent extends dagger.android.AndroidInjector<ReachGoalTrackCycleStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReachGoalTrackCycleStepFragment> {
    }
}

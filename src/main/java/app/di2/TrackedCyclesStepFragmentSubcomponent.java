package app.di2;

import com.gartavio.womancalendar.onboarding.step.trackedCycles.ui.TrackedCyclesStepFragment;

/**
 * Dagger injector for TrackedCyclesStepFragment (com.gartavio.womancalendar.onboarding.step.trackedCycles.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface TrackedCyclesStepFragmentSubcomponent extends dagger.android.AndroidInjector<TrackedCyclesStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TrackedCyclesStepFragment> {
    }
}

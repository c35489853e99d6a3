package app.di2;

import com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui.DischargeChartStepFragment;

/**
 * Dagger injector for DischargeChartStepFragment (com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface TrackCycleDischargeChartStepFragmentSubcomponent extends dagger.android.AndroidInjector<DischargeChartStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DischargeChartStepFragment> {
    }
}

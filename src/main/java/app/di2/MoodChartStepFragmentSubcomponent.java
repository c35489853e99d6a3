package app.di2;

import com.gartavio.womancalendar.onboarding.step.moodChart.ui.MoodChartStepFragment;

/**
 * Dagger injector for MoodChartStepFragment (com.gartavio.womancalendar.onboarding.step.moodChart.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface MoodChartStepFragmentSubcomponent extends dagger.android.AndroidInjector<MoodChartStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MoodChartStepFragment> {
    }
}

package app.di2;

import com.gartavio.womancalendar.statistics.cycles.ui.CycleStatisticsActivity;

/**
 * Dagger injector for CycleStatisticsActivity (com.gartavio.womancalendar.statistics.cycles.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface CycleStatisticsActivitySubcomponent extends dagger.android.AndroidInjector<CycleStatisticsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CycleStatisticsActivity> {
    }
}

package app.di2;

import com.gartavio.womancalendar.statistics.summary.ui.SummaryStatisticsDialog;

/**
 * Dagger injector for SummaryStatisticsDialog (com.gartavio.womancalendar.statistics.summary.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SummaryStatisticsDialogSubcomponent extends dagger.android.AndroidInjector<SummaryStatisticsDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SummaryStatisticsDialog> {
    }
}

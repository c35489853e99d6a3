package app.di2;

import settings.stats.ui.ProfileCycleStatFragment;

/**
 * Dagger injector for ProfileCycleStatFragment (settings.stats.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.module.cycle.CycleStatsModule.class, app.di.report.ReportModule.class, app.di4.MilestoneModule.class, partner.PartnerModule.class})
public interface ProfileCycleStatFragmentSubcomponent extends dagger.android.AndroidInjector<ProfileCycleStatFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ProfileCycleStatFragment> {
    }
}

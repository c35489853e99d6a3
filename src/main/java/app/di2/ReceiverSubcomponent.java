/*
 * Dagger subcomponent that injects a ProfileCycleStatFragment. It combines four modules:
 * CycleStatsModule, ReportModule, MilestoneModule and partner.PartnerModule.
 */
package app.di2;

import app.profile.stats.ProfileCycleStatFragment;

@dagger.Subcomponent(modules = {app.module.cycle.CycleStatsModule.class, app.di.report.ReportModule.class, app.di4.MilestoneModule.class, partner.PartnerModule.class})
public interface ReceiverSubcomponent extends dagger.android.AndroidInjector<ProfileCycleStatFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileCycleStatFragment> {
    }
}

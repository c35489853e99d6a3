/*
 * Dagger subcomponent that injects members of a CycleUpdateSyncWorker using RemindersCycleModule
 * and PartnerModule on top of the parent graph; Builder creates one per worker.
 */
package app.di2;

import com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {reminders.di.RemindersCycleModule.class, partner.PartnerModule.class})
public interface CycleUpdateSyncWorkerSubcomponent
	extends AndroidInjector<CycleUpdateSyncWorker> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<CycleUpdateSyncWorker> {}
}

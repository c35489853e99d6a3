package app.di2;

import com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker;

import dagger.android.AndroidInjector;

/**
 * Member injector for CycleUpdateSyncWorker; Builder is its AndroidInjector.Factory.
 */
public interface CycleUpdateSyncWorkerSubcomponent
	extends AndroidInjector<CycleUpdateSyncWorker> {

  public interface Builder extends AndroidInjector.Factory<CycleUpdateSyncWorker> {}
}

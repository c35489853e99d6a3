/*
 * The subcomponent's graph is the parent's bindings plus BackupHelpModule, so the injected
 * activity can receive what that module provides, with one subcomponent per instance.
 */
package app.di2;

import com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for SelneRoInfoActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.di.backuphelp.BackupHelpModule.class})
public interface SelneRoInfoActivitySubcomponent
	extends AndroidInjector<SelneRoInfoActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SelneRoInfoActivity> {}
}

/*
 * Injects PillTakeDialog with the pill dialog bindings plus StreakModule, which the
 * PillLaterFragment subcomponent does not install.
 */
package app.di2;

import dagger.android.AndroidInjector;
import quasatra.PillTakeDialog;

/**
 * Member injector for PillTakeDialog; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class, app.di2.StreakModule.class})
public interface PillTakeDialogSubcomponent extends AndroidInjector<PillTakeDialog> {

  // This is a Subcomponent.Factory despite its Builder name, and create takes the dialog instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PillTakeDialog> {}
}

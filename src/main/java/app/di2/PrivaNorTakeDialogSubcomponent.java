package app.di2;

import dagger.android.AndroidInjector;
import quasatra.PrivaNorTakeDialog;

/**
 * Member injector for PrivaNorTakeDialog; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class, app.di2.StreakModule.class})
public interface PrivaNorTakeDialogSubcomponent extends AndroidInjector<PrivaNorTakeDialog> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PrivaNorTakeDialog> {}
}

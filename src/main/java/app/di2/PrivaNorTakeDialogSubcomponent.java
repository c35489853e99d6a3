package app.di2;

import dagger.android.AndroidInjector;
import quasatra.PrivaNorTakeDialog;

/**
 * Member injector for PrivaNorTakeDialog; Builder is its AndroidInjector.Factory.
 */
public interface PrivaNorTakeDialogSubcomponent extends AndroidInjector<PrivaNorTakeDialog> {

  public interface Builder extends AndroidInjector.Factory<PrivaNorTakeDialog> {}
}

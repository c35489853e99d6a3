package app.di2;

import dagger.android.AndroidInjector;
import app.pills.reminder.PrivaNorLaterFragment;

/**
 * Member injector for PrivaNorLaterFragment; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class})
public interface PrivaNorLaterFragmentSubcomponent extends AndroidInjector<PrivaNorLaterFragment> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PrivaNorLaterFragment> {}
}

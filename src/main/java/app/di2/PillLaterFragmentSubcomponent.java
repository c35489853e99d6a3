/*
 * Injects app.pills.reminder's PillLaterFragment, with the pill dialog module added to the parent
 * graph's bindings.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.pills.reminder.PillLaterFragment;

/**
 * Member injector for PillLaterFragment; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class})
public interface PillLaterFragmentSubcomponent extends AndroidInjector<PillLaterFragment> {

  // This is a Subcomponent.Factory despite its Builder name, and create takes the fragment
  // instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PillLaterFragment> {}
}

/*
 * Dagger subcomponent that injects members of an AdGratefulDialog; it adds no modules, and Builder
 * creates one per dialog.
 */
package app.di2;

import ad.banner.ui.AdGratefulDialog;
import dagger.android.AndroidInjector;

@dagger.Subcomponent
public interface AdGratefulDialogSubcomponent extends AndroidInjector<AdGratefulDialog> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<AdGratefulDialog> {}
}

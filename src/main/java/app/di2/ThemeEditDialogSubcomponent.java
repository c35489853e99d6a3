/*
 * Dagger subcomponent that injects a ThemeEditDialog from ThemeEditModule and the parent graph;
 * Builder creates one per dialog.
 */
package app.di2;

import dagger.android.AndroidInjector;
import settings.theme.ui.ThemeEditDialog;

@dagger.Subcomponent(modules = {theme.di.ThemeEditModule.class})
public interface ThemeEditDialogSubcomponent
	extends AndroidInjector<ThemeEditDialog> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<ThemeEditDialog> {}
}

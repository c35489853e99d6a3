package app.di2;

import dagger.android.AndroidInjector;
import settings.theme.ui.ThemeEditDialog;

/**
 * Member injector for ThemeEditDialog; Builder is its AndroidInjector.Factory.
 */
public interface ThemeEditDialogSubcomponent
	extends AndroidInjector<ThemeEditDialog> {

  public interface Builder extends AndroidInjector.Factory<ThemeEditDialog> {}
}

package app.di2;

import ad.banner.ui.AdGratefulDialog;
import dagger.android.AndroidInjector;

/**
 * Member injector for AdGratefulDialog; Builder is its AndroidInjector.Factory.
 */
public interface AdGratefulDialogSubcomponent extends AndroidInjector<AdGratefulDialog> {

  public interface Builder extends AndroidInjector.Factory<AdGratefulDialog> {}
}

package app.di2;

import com.gartavio.womancalendar.torviRio.ui.TorviRioActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for TorviRioActivity; Builder is its AndroidInjector.Factory.
 */
public interface TorviRioActivitySubcomponent
	extends AndroidInjector<TorviRioActivity> {

  public interface Builder extends AndroidInjector.Factory<TorviRioActivity> {}
}

package app.di2;

import com.gartavio.womancalendar.reminder.period.ui.LordaZaSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LordaZaSettingsActivity; Builder is its AndroidInjector.Factory.
 */
public interface LordaZaSettingsActivitySubcomponent
	extends AndroidInjector<LordaZaSettingsActivity> {

  public interface Builder extends AndroidInjector.Factory<LordaZaSettingsActivity> {}
}

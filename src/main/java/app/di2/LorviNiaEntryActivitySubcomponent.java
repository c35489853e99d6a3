package app.di2;

import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LorviNiaEntryActivity; Builder is its AndroidInjector.Factory.
 */
public interface LorviNiaEntryActivitySubcomponent
	extends AndroidInjector<LorviNiaEntryActivity> {

  public interface Builder extends AndroidInjector.Factory<LorviNiaEntryActivity> {}
}

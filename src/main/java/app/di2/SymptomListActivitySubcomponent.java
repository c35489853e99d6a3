package app.di2;

import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for SymptomListActivity; Builder is its AndroidInjector.Factory.
 */
public interface SymptomListActivitySubcomponent
	extends AndroidInjector<SymptomListActivity> {

  public interface Builder extends AndroidInjector.Factory<SymptomListActivity> {}
}

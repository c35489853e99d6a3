/*
 * Dagger subcomponent that injects SymptomListActivity from DomainModule and the same-package
 * StreakModule plus parent bindings; Builder creates one per activity.
 */
package app.di2;

import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface SymptomListActivitySubcomponent
	extends AndroidInjector<SymptomListActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SymptomListActivity> {}
}

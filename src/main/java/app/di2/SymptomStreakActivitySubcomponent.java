/*
 * Dagger subcomponent that injects SymptomStreakActivity using SymptomStreakModule on top of the
 * parent graph; Builder creates one per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.symptom.streak.ui.SymptomStreakActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.di.presenter2.SymptomStreakModule.class})
public interface SymptomStreakActivitySubcomponent
	extends AndroidInjector<SymptomStreakActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SymptomStreakActivity> {}
}

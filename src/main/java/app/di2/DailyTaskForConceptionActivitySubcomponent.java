/*
 * Dagger subcomponent that injects members of DailyTaskForConceptionActivity using DailyTaskModule
 * together with the parent graph; Builder creates one per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {dailytask.DailyTaskModule.class})
public interface DailyTaskForConceptionActivitySubcomponent
	extends AndroidInjector<DailyTaskForConceptionActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DailyTaskForConceptionActivity> {}
}

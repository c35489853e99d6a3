package app.di2;

import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for DailyTaskForConceptionActivity; Builder is its AndroidInjector.Factory.
 */
public interface DailyTaskForConceptionActivitySubcomponent
	extends AndroidInjector<DailyTaskForConceptionActivity> {

  public interface Builder extends AndroidInjector.Factory<DailyTaskForConceptionActivity> {}
}

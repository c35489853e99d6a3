/*
 * Static helpers that write injected values into a DailyTaskForConceptionActivity. The activity
 * receives a Provider rather than a presenter, so it can ask for a presenter when it needs one.
 */
package dailytask2;

import com.gartavio.womancalendar.dailyTask.mvp.DailyTaskForConceptionPresenter;
import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity;

import onboarding7.AppTheme;

import javax.inject.Provider;

public final class DailyTaskForConceptionActivity_MembersInjector {
  public static void injectPresenter(DailyTaskForConceptionActivity instance,
      Provider<DailyTaskForConceptionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * The AppTheme is written into the field named theme.
   */
  public static void injectSettings(DailyTaskForConceptionActivity instance, AppTheme settings) {
    instance.theme = settings;
  }
}

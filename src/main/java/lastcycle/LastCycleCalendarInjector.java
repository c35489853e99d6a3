/*
 * Member-injection helpers that assign presenter providers into LastCycleCalendarFragment fields.
 * The two methods are independent, and each overwrites the field it sets.
 */
package lastcycle;

import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter;
import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter;

import javax.inject.Provider;

public final class LastCycleCalendarInjector {
  public static void injectEditModePresenter(LastCycleCalendarFragment instance,
      Provider<EditModePresenter> editModePresenterProvider) {
      // Stores the Provider itself, so a presenter is obtained only when the fragment calls get.
      instance.editPresenterProvider = editModePresenterProvider;
  }

  public static void injectLastCycleCalendarPresenter(LastCycleCalendarFragment instance,
      Provider<LastCycleCalendarPresenter> lastCycleCalendarPresenterProvider) {
      instance.presenterProvider = lastCycleCalendarPresenterProvider;
  }
}

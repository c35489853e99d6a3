/*
 * Static injector that stores a Provider of PeriodLateBlockPresenter, not a presenter, in the
 * fragment's field.
 */
package app.jalrevik;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PeriodLateBlockPresenter;

public final class PeriodLateBlockMembersInjector {
  public static void injectPresenter(PeriodLateBlockFragment instance,
      javax.inject.Provider<PeriodLateBlockPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

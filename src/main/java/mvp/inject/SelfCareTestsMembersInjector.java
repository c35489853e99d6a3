/*
 * Static setters through which injection fills SelfCareV2TestsFragment's presenterProvider and
 * theme fields, each assigning the given argument directly to the instance.
 */
package mvp.inject;

import com.gartavio.womancalendar.selfcare.v2.tests.mvp.SelfCareV2TestsPresenter;

import app.dradario.DradarioItem;

public final class SelfCareTestsMembersInjector {
  public static void injectPresenterProvider(SelfCareV2TestsFragment instance,
      javax.inject.Provider<SelfCareV2TestsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectTracker(SelfCareV2TestsFragment instance, DradarioItem theme) {
    instance.theme = theme;
  }
}

package onboarding.welvarix;

import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter;

import xg0.a_2;

public final class WelvaRixStepMembersInjector implements a_2<WelvaRixFragment> {
  /**
   * Stores the given presenterProvider in the fragment's field, which must stay accessible from
   * this package.
   */
  public static void injectPresenterProvider(
      WelvaRixFragment instance, javax.inject.Provider<WelvaRixPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

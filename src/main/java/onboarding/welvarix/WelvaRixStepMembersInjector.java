/*
 * Sets a WelvaRixFragment's presenter provider field directly, so the fragment can get
 * WelvaRixPresenter instances on demand.
 */
package onboarding.welvarix;

import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter;

public final class WelvaRixStepMembersInjector {
  public static void injectPresenterProvider(
      WelvaRixFragment instance, javax.inject.Provider<WelvaRixPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

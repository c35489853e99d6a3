/*
 * Writes a Provider of LifestyleStatementStepPresenter into the fragment's presenterProvider
 * field, so the fragment keeps the Provider itself rather than a presenter built from it.
 */
package app.lifestyle;

import com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp.LifestyleStatementStepPresenter;

public final class LifestyleStatementStepInjector {
  public static void injectPresenterProvider(LifestyleStatementStepFragment instance,
      javax.inject.Provider<LifestyleStatementStepPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

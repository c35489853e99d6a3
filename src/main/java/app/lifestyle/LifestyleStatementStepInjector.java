package app.lifestyle;

import com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp.LifestyleStatementStepPresenter;

public final class LifestyleStatementStepInjector implements xg0.a_2<LifestyleStatementStepFragment> {
  public static void injectPresenterProvider(LifestyleStatementStepFragment instance,
      javax.inject.Provider<LifestyleStatementStepPresenter> presenterProvider) {
    // Stores the provider itself. No presenter is created here.
    instance.presenterProvider = presenterProvider;
  }
}

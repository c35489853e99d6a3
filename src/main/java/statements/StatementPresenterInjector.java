package statements;

import com.gartavio.womancalendar.onboarding.app.step.statements.mvp.StatementPresenter;

/**
 * Stores the provider, not a presenter. The view decides when to create one.
 */
public final class StatementPresenterInjector {
  public static void injectPresenter(StatementView2 instance,
      si0.a_2<StatementPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

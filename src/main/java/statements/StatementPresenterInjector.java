package statements;

import com.gartavio.womancalendar.onboarding.app.step.statements.mvp.StatementPresenter;

import xg0.a_2;

/**
 * Stores the provider, not a presenter. The view decides when to create one.
 */
public final class StatementPresenterInjector implements a_2<StatementView2> {
  public static void injectPresenter(StatementView2 instance,
      si0.a_2<StatementPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

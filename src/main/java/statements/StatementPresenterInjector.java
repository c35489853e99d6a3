/*
 * Stores the given StatementPresenter provider in the view's presenterProvider field. A presenter
 * is produced only when the provider is called.
 */
package statements;

import com.gartavio.womancalendar.onboarding.app.step.statements.mvp.StatementPresenter;

import javax.inject.Provider;

public final class StatementPresenterInjector {
  public static void injectPresenter(StatementView2 instance,
      Provider<StatementPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

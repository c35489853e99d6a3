/*
 * Dagger factory that builds a StatementPresenter from a TrackEventUseCase through
 * StatementModule.provideStatementPresenter. The use case is fetched on each get() and nothing is
 * cached, so every get() returns whatever the module creates for that call.
 */
package app.di.statement;

import com.gartavio.womancalendar.onboarding.app.step.statements.mvp.StatementPresenter;

import app.content2.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatementPresenterFactory implements Factory<StatementPresenter> {
  private final StatementModule module;

  private final Provider<TrackEventUseCase> contextProvider;

  private StatementPresenterFactory(
      StatementModule module, Provider<TrackEventUseCase> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatementPresenter get() {
    return provideStatementPresenter(module, contextProvider.get());
  }

  public static StatementPresenterFactory create(
      StatementModule module, Provider<TrackEventUseCase> contextProvider) {
    return new StatementPresenterFactory(module, contextProvider);
  }

  /**
   * Static form; throws NullPointerException via checkNotNullFromProvides if the module returns
   * null.
   */
  public static StatementPresenter provideStatementPresenter(
      StatementModule instance, TrackEventUseCase trackEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatementPresenter(trackEventUseCase));
  }
}

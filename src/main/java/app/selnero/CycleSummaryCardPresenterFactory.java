/*
 * Builds a CycleSummaryCardPresenter for Dagger. Instances come only from create, because the
 * constructor is private. Each get() resolves one use case from each provider and passes them,
 * with the module, to provideCardPresenter. That method calls the module's
 * provideCycleSummaryCardPresenter, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleSummaryUseCase;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter;

public final class CycleSummaryCardPresenterFactory implements Factory<CycleSummaryCardPresenter> {
  private final CycleSummaryModule module;

  private final Provider<GetCycleSummaryUseCase> interactorProvider;

  private final Provider<GetDalnoVikInfoKtUseCase> repositoryProvider;

  private CycleSummaryCardPresenterFactory(CycleSummaryModule module,
      Provider<GetCycleSummaryUseCase> interactorProvider,
      Provider<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CycleSummaryCardPresenter get() {
    // Both providers are asked again on every call and nothing is cached here, so how often the
    // use cases are rebuilt depends on how those providers are bound.
    return provideCardPresenter(module, interactorProvider.get(), repositoryProvider.get());
  }

  public static CycleSummaryCardPresenterFactory create(CycleSummaryModule module,
      Provider<GetCycleSummaryUseCase> interactorProvider,
      Provider<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    return new CycleSummaryCardPresenterFactory(module, interactorProvider, repositoryProvider);
  }

  /**
   * Static, so a caller that already holds resolved use cases can build the presenter without a
   * factory instance.
   */
  public static CycleSummaryCardPresenter provideCardPresenter(CycleSummaryModule instance,
      GetCycleSummaryUseCase getCycleSummaryUseCase,
      GetDalnoVikInfoKtUseCase getDalnoVikInfoKtUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCycleSummaryCardPresenter(getCycleSummaryUseCase, getDalnoVikInfoKtUseCase));
  }
}

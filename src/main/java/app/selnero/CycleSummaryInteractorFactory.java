/*
 * Dagger factory that builds a FindCycleUseCase by passing a CycleEntityRepository and a
 * PredictedCyclesService, taken from its two providers, to
 * CycleSummaryModule.provideFindCycleUseCase.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;

public final class CycleSummaryInteractorFactory implements Factory<FindCycleUseCase> {
  private final CycleSummaryModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private final Provider<PredictedCyclesService> repositoryProvider;

  private CycleSummaryInteractorFactory(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<PredictedCyclesService> repositoryProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindCycleUseCase get() {
    // Each call asks both providers again and calls the module anew, so this factory keeps no
    // instance of its own.
    return provideInteractor(module, dependencyProvider.get(), repositoryProvider.get());
  }

  public static CycleSummaryInteractorFactory create(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<PredictedCyclesService> repositoryProvider) {
    return new CycleSummaryInteractorFactory(module, dependencyProvider, repositoryProvider);
  }

  public static FindCycleUseCase provideInteractor(CycleSummaryModule instance,
      CycleEntityRepository cycleRepository, PredictedCyclesService cyclePredictor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideFindCycleUseCase(cycleRepository, cyclePredictor));
  }
}

/*
 * Produces ClearCyclesUseCase for Dagger from CycleModule.provideClearCyclesUseCase. Each get()
 * resolves a CycleEntityRepository and a PredictedCyclesService and rejects a null module result.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearCyclesUseCase;

public final class ClearCyclesUseCaseFactory implements Factory<ClearCyclesUseCase> {
  private final CycleModule module;

  private final Provider<CycleEntityRepository> cycleEntityRepository;

  private final Provider<PredictedCyclesService> predictedCyclesService;

  private ClearCyclesUseCaseFactory(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    this.module = module;
    this.cycleEntityRepository = cycleEntityRepositoryProvider;
    this.predictedCyclesService = predictedCyclesServiceProvider;
  }

  public static ClearCyclesUseCaseFactory create(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    return new ClearCyclesUseCaseFactory(module, cycleEntityRepositoryProvider, predictedCyclesServiceProvider);
  }

  /**
   * Static entry for callers that already hold resolved dependencies.
   * Preconditions.checkNotNullFromProvides throws if the module returns null, so callers never
   * receive null.
   */
  public static ClearCyclesUseCase proxyProvideClearCyclesUseCase(CycleModule instance,
      CycleEntityRepository cycleEntityRepository, PredictedCyclesService predictedCyclesService) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearCyclesUseCase(cycleEntityRepository, predictedCyclesService));
  }

  /**
   * Resolves the repository before the service, then delegates, and each call asks both providers
   * again.
   */
  @Override
  public ClearCyclesUseCase get() {
    return proxyProvideClearCyclesUseCase(module, cycleEntityRepository.get(), predictedCyclesService.get());
  }
}

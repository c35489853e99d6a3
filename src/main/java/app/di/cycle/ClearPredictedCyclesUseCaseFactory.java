/*
 * Produces ClearPredictedCyclesUseCase for Dagger from a single PredictedCyclesService, delegating
 * to the module and rejecting a null result.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearPredictedCyclesUseCase;

public final class ClearPredictedCyclesUseCaseFactory implements Factory<ClearPredictedCyclesUseCase> {
  private final CycleModule module;

  /**
   * The only dependency, and the same service type is also given to the ClearCycles and
   * ChangeCycles factories.
   */
  private final Provider<PredictedCyclesService> predictedCyclesService;

  private ClearPredictedCyclesUseCaseFactory(CycleModule module,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    this.module = module;
    this.predictedCyclesService = predictedCyclesServiceProvider;
  }

  public static ClearPredictedCyclesUseCaseFactory create(CycleModule module,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    return new ClearPredictedCyclesUseCaseFactory(module, predictedCyclesServiceProvider);
  }

  public static ClearPredictedCyclesUseCase proxyProvideClearPredictedCyclesUseCase(CycleModule instance,
      PredictedCyclesService predictedCyclesService) {
    // The module method is provideRemovePredictedCyclesUseCase, whose name differs from the
    // returned type, so look for that name when tracing the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRemovePredictedCyclesUseCase(predictedCyclesService));
  }

  @Override
  public ClearPredictedCyclesUseCase get() {
    // Asks the service provider again on each call.
    return proxyProvideClearPredictedCyclesUseCase(module, predictedCyclesService.get());
  }
}

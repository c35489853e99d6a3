/*
 * Supplies FindCycleUseCase by giving a CycleEntityRepository and a PredictedCyclesService to
 * CycleLengthModule.provideFindCycleUseCase. Each get() resolves both providers and delegates to
 * the static method, which rejects a null result with NullPointerException.
 * CycleLengthCardComponent wraps this factory in DoubleCheck, so there the module is asked only
 * once per component.
 */
package app.di.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;

import app.cycle4.FindCycleUseCase;

public final class CycleLengthCalculatorFactory implements Factory<FindCycleUseCase> {
  private final CycleLengthModule module;

  /**
   * The card component passes this same repository provider to CycleLengthUseCaseFactory. Both the
   * calculator and the chart use case therefore draw on one repository source.
   */
  private final Provider<CycleEntityRepository> cycleEntityRepositoryProvider;

  private final Provider<PredictedCyclesService> predictedCyclesServiceProvider;

  private CycleLengthCalculatorFactory(CycleLengthModule module,
                                       Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
                                       Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    this.module = module;
    this.cycleEntityRepositoryProvider = cycleEntityRepositoryProvider;
    this.predictedCyclesServiceProvider = predictedCyclesServiceProvider;
  }

  public static CycleLengthCalculatorFactory create(CycleLengthModule module,
                                                    Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
                                                    Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    return new CycleLengthCalculatorFactory(module, cycleEntityRepositoryProvider,
        predictedCyclesServiceProvider);
  }

  public static FindCycleUseCase provideCycleLengthCalculator(CycleLengthModule module,
                                                              CycleEntityRepository cycleEntityRepository,
                                                              PredictedCyclesService predictedCyclesService) {
    return Preconditions.checkNotNullFromProvides(
        module.provideFindCycleUseCase(cycleEntityRepository, predictedCyclesService));
  }

  @Override
  public FindCycleUseCase get() {
    // The repository is resolved before the predicted-cycles service. Both are pulled on every
    // call, because this class caches nothing.
    return provideCycleLengthCalculator(this.module, this.cycleEntityRepositoryProvider.get(),
        this.predictedCyclesServiceProvider.get());
  }
}

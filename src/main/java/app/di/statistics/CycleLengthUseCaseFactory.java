/*
 * Builds GetCycleLengthsChartUseCase from a repository, a FindCycleUseCase, a
 * GetCycleLengthUseCase and a GetAvgCycleLengthUseCase. It has the most inputs of any factory in
 * the cycle-length graph. get() resolves all four providers and passes them, in constructor order,
 * through the static method to CycleLengthModule.provideCycleLengthsChartUseCase, whose result
 * must not be null.
 */
package app.di.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;

import app.cycle4.FindCycleUseCase;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetCycleLengthsChartUseCase;

public final class CycleLengthUseCaseFactory implements Factory<GetCycleLengthsChartUseCase> {
  private final CycleLengthModule module;

  private final Provider<CycleEntityRepository> cycleEntityRepositoryProvider;

  /**
   * In the card component this is the memoized calculator from CycleLengthCalculatorFactory, which
   * also consumes the repository passed in the field above.
   */
  private final Provider<FindCycleUseCase> findCycleUseCaseProvider;

  /**
   * Stats and average are both supplied even though stats was itself built from the average. With
   * the card component's memoized providers, both paths end at one shared average instance.
   */
  private final Provider<GetCycleLengthUseCase> getCycleLengthUseCaseProvider;

  private final Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider;

  private CycleLengthUseCaseFactory(CycleLengthModule module,
                                    Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
                                    Provider<FindCycleUseCase> findCycleUseCaseProvider,
                                    Provider<GetCycleLengthUseCase> getCycleLengthUseCaseProvider,
                                    Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider) {
    this.module = module;
    this.cycleEntityRepositoryProvider = cycleEntityRepositoryProvider;
    this.findCycleUseCaseProvider = findCycleUseCaseProvider;
    this.getCycleLengthUseCaseProvider = getCycleLengthUseCaseProvider;
    this.getAvgCycleLengthUseCaseProvider = getAvgCycleLengthUseCaseProvider;
  }

  public static CycleLengthUseCaseFactory create(CycleLengthModule module,
                                                 Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
                                                 Provider<FindCycleUseCase> findCycleUseCaseProvider,
                                                 Provider<GetCycleLengthUseCase> getCycleLengthUseCaseProvider,
                                                 Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider) {
    return new CycleLengthUseCaseFactory(module, cycleEntityRepositoryProvider, findCycleUseCaseProvider,
        getCycleLengthUseCaseProvider, getAvgCycleLengthUseCaseProvider);
  }

  /**
   * Arguments go in the order repository, finder, length, average, matching the module method. A
   * null module result throws NullPointerException here.
   */
  public static GetCycleLengthsChartUseCase provideCycleLengthsChartUseCase(CycleLengthModule module,
                                                                            CycleEntityRepository cycleEntityRepository,
                                                                            FindCycleUseCase findCycleUseCase,
                                                                            GetCycleLengthUseCase getCycleLengthUseCase,
                                                                            GetAvgCycleLengthUseCase getAvgCycleLengthUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideCycleLengthsChartUseCase(
        cycleEntityRepository, findCycleUseCase, getCycleLengthUseCase, getAvgCycleLengthUseCase));
  }

  @Override
  public GetCycleLengthsChartUseCase get() {
    // Evaluated left to right. In the card component, the single call fetches the repository,
    // builds the calculator, then builds stats (which builds the average), and finally returns the
    // already cached average.
    return provideCycleLengthsChartUseCase(this.module, this.cycleEntityRepositoryProvider.get(),
        this.findCycleUseCaseProvider.get(), this.getCycleLengthUseCaseProvider.get(),
        this.getAvgCycleLengthUseCaseProvider.get());
  }
}

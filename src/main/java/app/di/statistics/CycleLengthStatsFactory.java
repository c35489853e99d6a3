/*
 * Produces GetCycleLengthUseCase from a GetNextCycleUseCase and a GetAvgCycleLengthUseCase through
 * CycleLengthModule.provideGetCycleLengthUseCase. get() resolves the next-cycle use case before
 * the average one and delegates to the static method, which null-checks the module's result.
 */
package app.di.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetNextCycleUseCase;

public final class CycleLengthStatsFactory implements Factory<GetCycleLengthUseCase> {
  private final CycleLengthModule module;

  /**
   * Fed in the card component by CycleDataProvider, which asks AppComponent.getNextCycleUseCase()
   * each time it is resolved.
   */
  private final Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider;

  /**
   * Fed by the memoized average provider, so this is the same instance the chart factory later
   * receives.
   */
  private final Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider;

  private CycleLengthStatsFactory(CycleLengthModule module,
                                  Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider,
                                  Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider) {
    this.module = module;
    this.getNextCycleUseCaseProvider = getNextCycleUseCaseProvider;
    this.getAvgCycleLengthUseCaseProvider = getAvgCycleLengthUseCaseProvider;
  }

  public static CycleLengthStatsFactory create(CycleLengthModule module,
                                               Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider,
                                               Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider) {
    return new CycleLengthStatsFactory(module, getNextCycleUseCaseProvider,
        getAvgCycleLengthUseCaseProvider);
  }

  /**
   * Usable without a factory when both use cases are already at hand. A null module result throws
   * NullPointerException rather than propagating.
   */
  public static GetCycleLengthUseCase provideCycleLengthStats(CycleLengthModule module,
                                                              GetNextCycleUseCase getNextCycleUseCase,
                                                              GetAvgCycleLengthUseCase getAvgCycleLengthUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGetCycleLengthUseCase(getNextCycleUseCase, getAvgCycleLengthUseCase));
  }

  @Override
  public GetCycleLengthUseCase get() {
    return provideCycleLengthStats(this.module, this.getNextCycleUseCaseProvider.get(),
        this.getAvgCycleLengthUseCaseProvider.get());
  }
}

/*
 * Each get() asks all four providers for a value in a fixed order and hands them to the static
 * provide, which calls the module and throws NullPointerException if the module returns null. Two
 * of the inputs, CycleStartUseCase and GetHalfYearCyclesUseCase, are the types that
 * CycleStoreFactory and CycleRepositoryFactory produce.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.selnero.CycleSummaryModule;
import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetCycleSummaryUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies GetCycleSummaryUseCase from four other use cases via
 * CycleSummaryModule.provideGetCycleSummaryUseCase.
 */
public final class CycleUseCaseFactory implements Factory<GetCycleSummaryUseCase> {
  private final CycleSummaryModule module;

  /**
   * Supplies the FindCycleUseCase, which is the first module argument.
   */
  private final Provider<FindCycleUseCase> gatewayProvider;

  private final Provider<CycleStartUseCase> storeProvider;

  /**
   * Supplies the GetCycleInfoUseCase, which is the third module argument.
   */
  private final Provider<GetCycleInfoUseCase> dataSourceProvider;

  /**
   * Supplies the GetHalfYearCyclesUseCase, which is the last module argument.
   */
  private final Provider<GetHalfYearCyclesUseCase> configProvider;

  private CycleUseCaseFactory(CycleSummaryModule module, Provider<FindCycleUseCase> gatewayProvider,
      Provider<CycleStartUseCase> storeProvider, Provider<GetCycleInfoUseCase> dataSourceProvider,
      Provider<GetHalfYearCyclesUseCase> configProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  public static CycleUseCaseFactory create(CycleSummaryModule module,
      Provider<FindCycleUseCase> gatewayProvider, Provider<CycleStartUseCase> storeProvider,
      Provider<GetCycleInfoUseCase> dataSourceProvider,
      Provider<GetHalfYearCyclesUseCase> configProvider) {
    return new CycleUseCaseFactory(module, gatewayProvider, storeProvider, dataSourceProvider, configProvider);
  }

  public static GetCycleSummaryUseCase provide(CycleSummaryModule instance, FindCycleUseCase findCycleUseCase,
      CycleStartUseCase cycleStartUseCase, GetCycleInfoUseCase getCycleInfoUseCase,
      GetHalfYearCyclesUseCase getHalfYearCyclesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCycleSummaryUseCase(findCycleUseCase, cycleStartUseCase, getCycleInfoUseCase, getHalfYearCyclesUseCase));
  }

  @Override
  public GetCycleSummaryUseCase get() {
    // Provider order must match the parameter order of provideGetCycleSummaryUseCase: find, cycle
    // start, cycle info, then half-year.
    return provide(module, gatewayProvider.get(), storeProvider.get(), dataSourceProvider.get(), configProvider.get());
  }
}

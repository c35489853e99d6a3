/*
 * Produces GetCycleSummaryUseCase instances for the component. get() resolves its four providers
 * in field order and passes the results to provideService. provideService calls the module's
 * provideGetCycleSummaryUseCase and throws if that returns null. Resolving serviceProvider can
 * itself read mapperProvider again, since the half-year use case also needs a CycleStartUseCase.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetCycleSummaryUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies the summary use case from the FindCycleUseCase, CycleStartUseCase, cycle-info and
 * half-year use cases. The component gives it the same CycleStartUseCase provider that the
 * half-year factory uses.
 */
public final class CycleSummaryServiceFactory implements Factory<GetCycleSummaryUseCase> {
  private final CycleSummaryModule module;

  private final Provider<FindCycleUseCase> interactorProvider;

  private final Provider<CycleStartUseCase> mapperProvider;

  private final Provider<GetCycleInfoUseCase> planProvider;

  private final Provider<GetHalfYearCyclesUseCase> serviceProvider;

  private CycleSummaryServiceFactory(CycleSummaryModule module,
      Provider<FindCycleUseCase> interactorProvider, Provider<CycleStartUseCase> mapperProvider,
      Provider<GetCycleInfoUseCase> planProvider,
      Provider<GetHalfYearCyclesUseCase> serviceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.planProvider = planProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetCycleSummaryUseCase get() {
    // Providers are read left to right: find-cycle, CycleStartUseCase, cycle-info, then half-year.
    // If one throws, the providers after it are not read and no use case is built.
    return provideService(module, interactorProvider.get(), mapperProvider.get(), planProvider.get(), serviceProvider.get());
  }

  public static CycleSummaryServiceFactory create(CycleSummaryModule module,
      Provider<FindCycleUseCase> interactorProvider, Provider<CycleStartUseCase> mapperProvider,
      Provider<GetCycleInfoUseCase> planProvider,
      Provider<GetHalfYearCyclesUseCase> serviceProvider) {
    // All four provider types differ, so a swapped argument fails to compile; the component passes
    // its interactor, mapper, dependency and navigator providers in that order.
    return new CycleSummaryServiceFactory(module, interactorProvider, mapperProvider, planProvider, serviceProvider);
  }

  /**
   * The CycleStartUseCase is what the module receives as getPrevCycleUseCase. Keep create() and
   * get() in this argument order.
   */
  public static GetCycleSummaryUseCase provideService(CycleSummaryModule instance,
      FindCycleUseCase findCycleUseCase, CycleStartUseCase getPrevCycleUseCase,
      GetCycleInfoUseCase getCycleInfoUseCase,
      GetHalfYearCyclesUseCase getHalfYearCyclesUseCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCycleSummaryUseCase(findCycleUseCase, getPrevCycleUseCase, getCycleInfoUseCase, getHalfYearCyclesUseCase));
  }
}

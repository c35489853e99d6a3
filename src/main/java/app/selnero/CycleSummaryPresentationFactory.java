/*
 * Produces GetHalfYearCyclesUseCase instances for the component. create() stores the module and
 * two providers. get() resolves both, the repository first and then the CycleStartUseCase, and
 * passes them to providePresentation, which forwards them to the module and rejects a null result.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies GetHalfYearCyclesUseCase from the cycle repository and the CycleStartUseCase. The
 * component must therefore build the CycleStartUseCase provider before this one.
 */
public final class CycleSummaryPresentationFactory implements Factory<GetHalfYearCyclesUseCase> {
  private final CycleSummaryModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private final Provider<CycleStartUseCase> mapperProvider;

  private CycleSummaryPresentationFactory(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<CycleStartUseCase> mapperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetHalfYearCyclesUseCase get() {
    // Both providers are read on every call, so uncached providers would also build a new
    // CycleStartUseCase on each get(); in the component, mapperProvider is cached, so the same one
    // is reused.
    return providePresentation(module, dependencyProvider.get(), mapperProvider.get());
  }

  public static CycleSummaryPresentationFactory create(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<CycleStartUseCase> mapperProvider) {
    return new CycleSummaryPresentationFactory(module, dependencyProvider, mapperProvider);
  }

  /**
   * The CycleStartUseCase is passed on as getPrevCycleUseCase.
   */
  public static GetHalfYearCyclesUseCase providePresentation(CycleSummaryModule instance,
      CycleEntityRepository cycleRepository, CycleStartUseCase getPrevCycleUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase));
  }
}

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
public final class SelneRoPresentationFactory implements Factory<GetHalfYearCyclesUseCase> {
  private final SelneRoModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private final Provider<CycleStartUseCase> mapperProvider;

  private SelneRoPresentationFactory(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<CycleStartUseCase> mapperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetHalfYearCyclesUseCase get() {
    return providePresentation(module, dependencyProvider.get(), mapperProvider.get());
  }

  public static SelneRoPresentationFactory create(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<CycleStartUseCase> mapperProvider) {
    return new SelneRoPresentationFactory(module, dependencyProvider, mapperProvider);
  }

  /**
   * The CycleStartUseCase is passed on as getPrevCycleUseCase.
   */
  public static GetHalfYearCyclesUseCase providePresentation(SelneRoModule instance,
      CycleEntityRepository cycleRepository, CycleStartUseCase getPrevCycleUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase));
  }
}

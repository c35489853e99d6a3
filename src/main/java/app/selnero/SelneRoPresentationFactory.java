package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies GetHalfYearCyclesUseCase from the cycle repository and the CycleStartUseCase. The
 * component must therefore build the CycleStartUseCase provider before this one.
 */
public final class SelneRoPresentationFactory implements d_2<GetHalfYearCyclesUseCase> {
  private final SelneRoModule module;

  private final j_2<CycleEntityRepository> dependencyProvider;

  private final j_2<CycleStartUseCase> mapperProvider;

  private SelneRoPresentationFactory(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider,
      j_2<CycleStartUseCase> mapperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetHalfYearCyclesUseCase get() {
    return providePresentation(module, dependencyProvider.get(), mapperProvider.get());
  }

  public static SelneRoPresentationFactory create(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider,
      j_2<CycleStartUseCase> mapperProvider) {
    return new SelneRoPresentationFactory(module, dependencyProvider, mapperProvider);
  }

  /**
   * The CycleStartUseCase is passed on as getPrevCycleUseCase.
   */
  public static GetHalfYearCyclesUseCase providePresentation(SelneRoModule instance,
      CycleEntityRepository cycleRepository, CycleStartUseCase getPrevCycleUseCase) {
    return i_2.f(instance.provideGetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase));
  }
}

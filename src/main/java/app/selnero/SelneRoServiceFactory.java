package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetSelneRoUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies the summary use case from the FindCycleUseCase, CycleStartUseCase, cycle-info and
 * half-year use cases. The component gives it the same CycleStartUseCase provider that the
 * half-year factory uses.
 */
public final class SelneRoServiceFactory implements d_2<GetSelneRoUseCase> {
  private final SelneRoModule module;

  private final j_2<FindCycleUseCase> interactorProvider;

  private final j_2<CycleStartUseCase> mapperProvider;

  private final j_2<GetCycleInfoUseCase> planProvider;

  private final j_2<GetHalfYearCyclesUseCase> serviceProvider;

  private SelneRoServiceFactory(SelneRoModule module,
      j_2<FindCycleUseCase> interactorProvider, j_2<CycleStartUseCase> mapperProvider,
      j_2<GetCycleInfoUseCase> planProvider,
      j_2<GetHalfYearCyclesUseCase> serviceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.planProvider = planProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetSelneRoUseCase get() {
    return provideService(module, interactorProvider.get(), mapperProvider.get(), planProvider.get(), serviceProvider.get());
  }

  public static SelneRoServiceFactory create(SelneRoModule module,
      j_2<FindCycleUseCase> interactorProvider, j_2<CycleStartUseCase> mapperProvider,
      j_2<GetCycleInfoUseCase> planProvider,
      j_2<GetHalfYearCyclesUseCase> serviceProvider) {
    return new SelneRoServiceFactory(module, interactorProvider, mapperProvider, planProvider, serviceProvider);
  }

  /**
   * The CycleStartUseCase is what the module receives as getPrevCycleUseCase. Keep create() and
   * get() in this argument order.
   */
  public static GetSelneRoUseCase provideService(SelneRoModule instance,
      FindCycleUseCase findCycleUseCase, CycleStartUseCase getPrevCycleUseCase,
      GetCycleInfoUseCase getCycleInfoUseCase,
      GetHalfYearCyclesUseCase getHalfYearCyclesUseCase) {
    return i_2.f(instance.provideGetSelneRoUseCase(findCycleUseCase, getPrevCycleUseCase, getCycleInfoUseCase, getHalfYearCyclesUseCase));
  }
}

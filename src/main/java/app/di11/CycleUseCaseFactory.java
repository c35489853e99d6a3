package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.selnero.SelneRoModule;
import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetSelneRoUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

/**
 * Supplies GetSelneRoUseCase from four other use cases via
 * SelneRoModule.provideGetSelneRoUseCase.
 */
public final class CycleUseCaseFactory implements Factory<GetSelneRoUseCase> {
  private final SelneRoModule module;

  private final Provider<FindCycleUseCase> gatewayProvider;

  private final Provider<CycleStartUseCase> storeProvider;

  private final Provider<GetCycleInfoUseCase> dataSourceProvider;

  private final Provider<GetHalfYearCyclesUseCase> configProvider;

  private CycleUseCaseFactory(SelneRoModule module, Provider<FindCycleUseCase> gatewayProvider,
      Provider<CycleStartUseCase> storeProvider, Provider<GetCycleInfoUseCase> dataSourceProvider,
      Provider<GetHalfYearCyclesUseCase> configProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  public static CycleUseCaseFactory create(SelneRoModule module,
      Provider<FindCycleUseCase> gatewayProvider, Provider<CycleStartUseCase> storeProvider,
      Provider<GetCycleInfoUseCase> dataSourceProvider,
      Provider<GetHalfYearCyclesUseCase> configProvider) {
    return new CycleUseCaseFactory(module, gatewayProvider, storeProvider, dataSourceProvider, configProvider);
  }

  /**
   * Usable without a factory instance when the four use cases are already at hand.
   */
  public static GetSelneRoUseCase provide(SelneRoModule instance, FindCycleUseCase findCycleUseCase,
      CycleStartUseCase cycleStartUseCase, GetCycleInfoUseCase getCycleInfoUseCase,
      GetHalfYearCyclesUseCase getHalfYearCyclesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelneRoUseCase(findCycleUseCase, cycleStartUseCase, getCycleInfoUseCase, getHalfYearCyclesUseCase));
  }

  @Override
  public GetSelneRoUseCase get() {
    // Every get() asks all four providers again, in this order. The field names do not match the
    // types they carry, so any reordering must follow the types, not the names.
    return provide(module, gatewayProvider.get(), storeProvider.get(), dataSourceProvider.get(), configProvider.get());
  }
}

/*
 * Supplies GetHalfYearCyclesUseCase by passing a CycleEntityRepository and a CycleStartUseCase to
 * CycleSummaryModule.provideGetHalfYearCyclesUseCase. create only stores the module and the two
 * providers. Each get() fetches fresh values from them and goes through the static provide, which
 * throws NullPointerException if the module returns null.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.selnero.CycleSummaryModule;
import app.cycle3.CycleEntityRepository;

import app.cycle4.CycleStartUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;

public final class CycleRepositoryFactory implements Factory<GetHalfYearCyclesUseCase> {
  private final CycleSummaryModule module;

  /**
   * Supplies the repository, which is the first module argument.
   */
  private final Provider<CycleEntityRepository> clientProvider;

  /**
   * Supplies the CycleStartUseCase, the second module argument; CycleStoreFactory in this package
   * produces this type.
   */
  private final Provider<CycleStartUseCase> storeProvider;

  private CycleRepositoryFactory(CycleSummaryModule module, Provider<CycleEntityRepository> clientProvider,
      Provider<CycleStartUseCase> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  public static CycleRepositoryFactory create(CycleSummaryModule module,
      Provider<CycleEntityRepository> clientProvider, Provider<CycleStartUseCase> storeProvider) {
    return new CycleRepositoryFactory(module, clientProvider, storeProvider);
  }

  public static GetHalfYearCyclesUseCase provide(CycleSummaryModule instance,
      CycleEntityRepository cycleEntityRepository, CycleStartUseCase cycleStartUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHalfYearCyclesUseCase(cycleEntityRepository, cycleStartUseCase));
  }

  @Override
  public GetHalfYearCyclesUseCase get() {
    return provide(module, clientProvider.get(), storeProvider.get());
  }
}

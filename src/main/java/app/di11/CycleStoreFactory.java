/*
 * Supplies CycleStartUseCase from CycleDetailsModule.providePrevCycle, given only a
 * CycleEntityRepository. create stores the module and the repository provider. Each get() pulls
 * the repository and routes it through the static provide, whose null check throws
 * NullPointerException instead of returning null. The produced type is an input to
 * CycleRepositoryFactory and CycleUseCaseFactory.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ui.pelvitor.CycleDetailsModule;

import app.cycle3.CycleEntityRepository;

import app.cycle4.CycleStartUseCase;

public final class CycleStoreFactory implements Factory<CycleStartUseCase> {
  private final CycleDetailsModule module;

  private final Provider<CycleEntityRepository> clientProvider;

  private CycleStoreFactory(CycleDetailsModule module, Provider<CycleEntityRepository> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static CycleStoreFactory create(CycleDetailsModule module,
      Provider<CycleEntityRepository> clientProvider) {
    return new CycleStoreFactory(module, clientProvider);
  }

  public static CycleStartUseCase provide(CycleDetailsModule instance,
      CycleEntityRepository cycleEntityRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePrevCycle(cycleEntityRepository));
  }

  @Override
  public CycleStartUseCase get() {
    return provide(module, clientProvider.get());
  }
}

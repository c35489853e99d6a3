package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;

import app.cycle4.CycleStartUseCase;

/**
 * Supplies CycleStartUseCase from CycleEntityRepository alone.
 */
public final class CycleStoreFactory implements Factory<CycleStartUseCase> {
  private final CycleModule module;

  private final Provider<CycleEntityRepository> clientProvider;

  private CycleStoreFactory(CycleModule module, Provider<CycleEntityRepository> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static CycleStoreFactory create(CycleModule module,
      Provider<CycleEntityRepository> clientProvider) {
    return new CycleStoreFactory(module, clientProvider);
  }

  public static CycleStartUseCase provide(CycleModule instance,
      CycleEntityRepository cycleEntityRepository) {
    return Preconditions.f(instance.provideCycleStartUseCase(cycleEntityRepository));
  }

  @Override
  public CycleStartUseCase get() {
    // The repository provider is asked again on every get(). Any reuse depends on that provider.
    return provide(module, clientProvider.get());
  }
}

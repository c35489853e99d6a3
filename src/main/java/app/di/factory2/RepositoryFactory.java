/*
 * Dagger factory for ClearCyclesUseCase, built by the module's createClearCycles from a
 * CycleEntityRepository and a PredictedCyclesService drawn from providers.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearCyclesUseCase;

public final class RepositoryFactory implements Factory<ClearCyclesUseCase> {
  private final CycleUseCaseFactory module;

  private final Provider<CycleEntityRepository> contentProvider;

  private final Provider<PredictedCyclesService> catalogProvider;

  private RepositoryFactory(CycleUseCaseFactory module, Provider<CycleEntityRepository> contentProvider, Provider<PredictedCyclesService> catalogProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
  }

  public static RepositoryFactory create(CycleUseCaseFactory module,
      Provider<CycleEntityRepository> contentProvider,
      Provider<PredictedCyclesService> catalogProvider) {
    // Only stores the module and providers; no dependency resolves until get().
    return new RepositoryFactory(module, contentProvider, catalogProvider);
  }

  /**
   * Usable without providers; checkNotNullFromProvides turns a null from the module into an
   * exception.
   */
  public static ClearCyclesUseCase provideRepository(CycleUseCaseFactory instance,
      CycleEntityRepository arg1, PredictedCyclesService arg2) {
    return Preconditions.checkNotNullFromProvides(instance.createClearCycles(arg1, arg2));
  }

  @Override
  public ClearCyclesUseCase get() {
    // Both providers are read on each call in declared order and nothing is cached, so every get()
    // asks the module again.
    return provideRepository(module, contentProvider.get(), catalogProvider.get());
  }
}

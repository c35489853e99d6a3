/*
 * Lets the component obtain a CycleStartUseCase on demand. create() captures the module and the
 * repository provider, and each get() reads the repository and hands it to provideMapper, which
 * calls the module.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;

/**
 * Supplies the CycleStartUseCase from the cycle repository alone. The module method is named
 * provideGetPrevCycleUseCase, so both names refer to this one object.
 */
public final class CycleSummaryMapperFactory implements Factory<CycleStartUseCase> {
  private final CycleSummaryModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private CycleSummaryMapperFactory(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CycleStartUseCase get() {
    // A fresh repository is fetched and a fresh use case is built on every call; the component
    // wraps this factory in DoubleCheck so that this runs only once.
    return provideMapper(module, dependencyProvider.get());
  }

  public static CycleSummaryMapperFactory create(CycleSummaryModule module,
      Provider<CycleEntityRepository> dependencyProvider) {
    return new CycleSummaryMapperFactory(module, dependencyProvider);
  }

  public static CycleStartUseCase provideMapper(CycleSummaryModule instance,
      CycleEntityRepository cycleRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrevCycleUseCase(cycleRepository));
  }
}

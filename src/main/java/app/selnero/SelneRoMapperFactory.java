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
public final class SelneRoMapperFactory implements Factory<CycleStartUseCase> {
  private final SelneRoModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private SelneRoMapperFactory(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CycleStartUseCase get() {
    return provideMapper(module, dependencyProvider.get());
  }

  public static SelneRoMapperFactory create(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider) {
    return new SelneRoMapperFactory(module, dependencyProvider);
  }

  public static CycleStartUseCase provideMapper(SelneRoModule instance,
      CycleEntityRepository cycleRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrevCycleUseCase(cycleRepository));
  }
}

package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;

/**
 * Supplies the CycleStartUseCase from the cycle repository alone. The module method is named
 * provideGetPrevCycleUseCase, so both names refer to this one object.
 */
public final class SelneRoMapperFactory implements d_2<CycleStartUseCase> {
  private final SelneRoModule module;

  private final j_2<CycleEntityRepository> dependencyProvider;

  private SelneRoMapperFactory(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CycleStartUseCase get() {
    return provideMapper(module, dependencyProvider.get());
  }

  public static SelneRoMapperFactory create(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider) {
    return new SelneRoMapperFactory(module, dependencyProvider);
  }

  public static CycleStartUseCase provideMapper(SelneRoModule instance,
      CycleEntityRepository cycleRepository) {
    return i_2.f(instance.provideGetPrevCycleUseCase(cycleRepository));
  }
}

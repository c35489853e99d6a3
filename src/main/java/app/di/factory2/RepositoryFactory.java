package app.di.factory2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearCyclesUseCase;

/**
 * Builds a ClearCyclesUseCase from the cycle repository and the predicted-cycles service.
 * UseCaseFactory takes this type as one of its inputs.
 */
public final class RepositoryFactory implements d_2<ClearCyclesUseCase> {
  private final CycleUseCaseFactory module;

  private final j_2<CycleEntityRepository> contentProvider;

  private final j_2<PredictedCyclesService> catalogProvider;

  private RepositoryFactory(CycleUseCaseFactory module, j_2<CycleEntityRepository> contentProvider, j_2<PredictedCyclesService> catalogProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
  }

  public static RepositoryFactory create(CycleUseCaseFactory module,
      j_2<CycleEntityRepository> contentProvider,
      j_2<PredictedCyclesService> catalogProvider) {
    return new RepositoryFactory(module, contentProvider, catalogProvider);
  }

  public static ClearCyclesUseCase provideRepository(CycleUseCaseFactory instance,
      CycleEntityRepository arg1, PredictedCyclesService arg2) {
    return i_2.f(instance.createClearCycles(arg1, arg2));
  }

  @Override
  public ClearCyclesUseCase get() {
    // Each call resolves both providers anew, and no instance is kept here.
    return provideRepository(module, contentProvider.get(), catalogProvider.get());
  }
}

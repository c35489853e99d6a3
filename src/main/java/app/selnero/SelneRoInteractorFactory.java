package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;

/**
 * Supplies the FindCycleUseCase from the cycle repository and the cycle predictor.
 */
public final class SelneRoInteractorFactory implements d_2<FindCycleUseCase> {
  private final SelneRoModule module;

  private final j_2<CycleEntityRepository> dependencyProvider;

  private final j_2<PredictedCyclesService> repositoryProvider;

  private SelneRoInteractorFactory(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider,
      j_2<PredictedCyclesService> repositoryProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindCycleUseCase get() {
    return provideInteractor(module, dependencyProvider.get(), repositoryProvider.get());
  }

  public static SelneRoInteractorFactory create(SelneRoModule module,
      j_2<CycleEntityRepository> dependencyProvider,
      j_2<PredictedCyclesService> repositoryProvider) {
    return new SelneRoInteractorFactory(module, dependencyProvider, repositoryProvider);
  }

  /**
   * The repository provider feeds cycleRepository and the predictor provider feeds cyclePredictor.
   * The two provider types differ, so swapping the create() arguments would not compile.
   */
  public static FindCycleUseCase provideInteractor(SelneRoModule instance,
      CycleEntityRepository cycleRepository, PredictedCyclesService cyclePredictor) {
    return i_2.f(instance.provideFindCycleUseCase(cycleRepository, cyclePredictor));
  }
}

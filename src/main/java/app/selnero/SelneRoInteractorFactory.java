package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;

/**
 * Supplies the FindCycleUseCase from the cycle repository and the cycle predictor.
 */
public final class SelneRoInteractorFactory implements Factory<FindCycleUseCase> {
  private final SelneRoModule module;

  private final Provider<CycleEntityRepository> dependencyProvider;

  private final Provider<PredictedCyclesService> repositoryProvider;

  private SelneRoInteractorFactory(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<PredictedCyclesService> repositoryProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindCycleUseCase get() {
    return provideInteractor(module, dependencyProvider.get(), repositoryProvider.get());
  }

  public static SelneRoInteractorFactory create(SelneRoModule module,
      Provider<CycleEntityRepository> dependencyProvider,
      Provider<PredictedCyclesService> repositoryProvider) {
    return new SelneRoInteractorFactory(module, dependencyProvider, repositoryProvider);
  }

  /**
   * The repository provider feeds cycleRepository and the predictor provider feeds cyclePredictor.
   * The two provider types differ, so swapping the create() arguments would not compile.
   */
  public static FindCycleUseCase provideInteractor(SelneRoModule instance,
      CycleEntityRepository cycleRepository, PredictedCyclesService cyclePredictor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFindCycleUseCase(cycleRepository, cyclePredictor));
  }
}

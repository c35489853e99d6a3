/*
 * Provides GetAllCyclesUseCase for dagger by resolving a CycleEntityRepository and a
 * PredictedCyclesService and passing both to PresenterModule.providePrimaryService. Nothing is
 * cached, so each get() resolves both providers and calls the module again.
 * SecondaryServiceFactory takes this use case as one of its two inputs.
 */
package presenter.factory;

import app.cycle4.GetAllCyclesUseCase;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PrimaryServiceFactory implements Factory<GetAllCyclesUseCase> {
  private final PresenterModule module;

  private final Provider<CycleEntityRepository> sessionProvider;

  private final Provider<PredictedCyclesService> settingsProvider;

  private PrimaryServiceFactory(PresenterModule module,
      Provider<CycleEntityRepository> sessionProvider,
      Provider<PredictedCyclesService> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PrimaryServiceFactory create(PresenterModule module,
      Provider<CycleEntityRepository> sessionProvider,
      Provider<PredictedCyclesService> settingsProvider) {
    return new PrimaryServiceFactory(module, sessionProvider, settingsProvider);
  }

  public static GetAllCyclesUseCase provideInstance(PresenterModule module,
      CycleEntityRepository cycleRepository, PredictedCyclesService predictedCyclesService) {
    // checkNotNullFromProvides throws at once if providePrimaryService returns null, instead of
    // passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(module.providePrimaryService(cycleRepository, predictedCyclesService));
  }

  /**
   * sessionProvider supplies the CycleEntityRepository and settingsProvider the PredictedCyclesService;
   * the types differ, so a swap fails to compile.
   */
  @Override
  public GetAllCyclesUseCase get() {
    return provideInstance(module, sessionProvider.get(), settingsProvider.get());
  }
}

package presenter.factory;

import app.cycle4.GetAllCyclesUseCase;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Yields GetAllCyclesUseCase through module.providePrimaryService; each get() calls the module
 * again.
 */
public final class PrimaryServiceFactory implements d_2<GetAllCyclesUseCase> {
  private final PresenterModule module;

  private final j_2<CycleEntityRepository> sessionProvider;

  private final j_2<PredictedCyclesService> settingsProvider;

  private PrimaryServiceFactory(PresenterModule module,
      j_2<CycleEntityRepository> sessionProvider,
      j_2<PredictedCyclesService> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PrimaryServiceFactory create(PresenterModule module,
      j_2<CycleEntityRepository> sessionProvider,
      j_2<PredictedCyclesService> settingsProvider) {
    return new PrimaryServiceFactory(module, sessionProvider, settingsProvider);
  }

  public static GetAllCyclesUseCase provideInstance(PresenterModule module,
      CycleEntityRepository cycleRepository, PredictedCyclesService predictedCyclesService) {
    return i_2.f(module.providePrimaryService(cycleRepository, predictedCyclesService));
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

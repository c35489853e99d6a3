package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearPredictedCyclesUseCase;

/**
 * Supplies ClearPredictedCyclesUseCase, built by the module's providePredictedCyclesUseCase from a
 * PredictedCyclesService.
 */
public final class ProvideStatisticsFactory implements d_2<ClearPredictedCyclesUseCase> {
  private final CycleSettingsModule module;

  private final j_2<PredictedCyclesService> provider;

  private ProvideStatisticsFactory(CycleSettingsModule module,
      j_2<PredictedCyclesService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStatisticsFactory create(CycleSettingsModule module,
      j_2<PredictedCyclesService> provider) {
    return new ProvideStatisticsFactory(module, provider);
  }

  /**
   * The service provider is resolved on every call. Nothing is cached in this factory.
   */
  @Override
  public ClearPredictedCyclesUseCase get() {
    return proxyProvidePredictedCyclesUseCase(module, provider.get());
  }

  /**
   * Static form for callers that already hold the service.
   */
  public static ClearPredictedCyclesUseCase proxyProvidePredictedCyclesUseCase(
      CycleSettingsModule instance, PredictedCyclesService predictedCyclesService) {
    return i_2.f(instance.providePredictedCyclesUseCase(predictedCyclesService));
  }
}

/*
 * Creates a ClearPredictedCyclesUseCase by passing the PredictedCyclesService from its provider to
 * the module's providePredictedCyclesUseCase. get routes through the static proxy, which callers
 * holding the service can call directly.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.PredictedCyclesService;
import app.cycle4.ClearPredictedCyclesUseCase;

public final class ProvideStatisticsFactory implements Factory<ClearPredictedCyclesUseCase> {
  private final CycleSettingsModule module;

  private final Provider<PredictedCyclesService> provider;

  private ProvideStatisticsFactory(CycleSettingsModule module,
      Provider<PredictedCyclesService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStatisticsFactory create(CycleSettingsModule module,
      Provider<PredictedCyclesService> provider) {
    return new ProvideStatisticsFactory(module, provider);
  }

  @Override
  public ClearPredictedCyclesUseCase get() {
    return proxyProvidePredictedCyclesUseCase(module, provider.get());
  }

  public static ClearPredictedCyclesUseCase proxyProvidePredictedCyclesUseCase(
      CycleSettingsModule instance, PredictedCyclesService predictedCyclesService) {
    // A null from the module raises an exception here rather than being returned. The factory
    // holds no instance, so each get yields whatever the module builds for that call.
    return Preconditions.checkNotNullFromProvides(instance.providePredictedCyclesUseCase(predictedCyclesService));
  }
}

package app.di.factory;

import app.elsator.ClearForecastUseCase;

import cycle.forecast.ForecastStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ClearForecastUseCase through ViewModelModule. A ForecastStore is taken from the
 * provider on every get(), so whether it is shared depends on how that provider is wrapped.
 */
public final class ModelProviderFactory implements Factory<ClearForecastUseCase> {
  private final ViewModelModule module;

  private final Provider<ForecastStore> provider;

  private ModelProviderFactory(ViewModelModule module, Provider<ForecastStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClearForecastUseCase get() {
    return provideModel(module, provider.get());
  }

  public static ModelProviderFactory create(ViewModelModule module,
      Provider<ForecastStore> provider) {
    return new ModelProviderFactory(module, provider);
  }

  public static ClearForecastUseCase provideModel(ViewModelModule instance,
      ForecastStore forecastStore) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClearForecastUseCase(forecastStore));
  }
}

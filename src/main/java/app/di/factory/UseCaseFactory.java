/*
 * Exposes ViewModelModule.provideRemovePredictedCyclesUseCase as a Factory of
 * ClearPredictedCyclesUseCase. get() resolves the service and calls the static provideUseCase(),
 * which can also be called directly with a service already resolved.
 */
package app.di.factory;

import app.cycle4.ClearPredictedCyclesUseCase;

import app.cycle3.PredictedCyclesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ClearPredictedCyclesUseCase through the module. The PredictedCyclesService is fetched
 * again on each get(), so sharing depends entirely on the provider passed in.
 */
public final class UseCaseFactory implements Factory<ClearPredictedCyclesUseCase> {
  private final ViewModelModule module;

  private final Provider<PredictedCyclesService> provider;

  private UseCaseFactory(ViewModelModule module, Provider<PredictedCyclesService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClearPredictedCyclesUseCase get() {
    // In DaggerAppComponent the service comes from getCyclePredictor() through LoggerProvider, and
    // this factory sits behind DoubleCheck, so it runs at most once there.
    return provideUseCase(module, provider.get());
  }

  public static UseCaseFactory create(ViewModelModule module,
      Provider<PredictedCyclesService> provider) {
    return new UseCaseFactory(module, provider);
  }

  public static ClearPredictedCyclesUseCase provideUseCase(ViewModelModule instance,
      PredictedCyclesService predictedCyclesService) {
    // A null result from the module throws a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRemovePredictedCyclesUseCase(predictedCyclesService));
  }
}

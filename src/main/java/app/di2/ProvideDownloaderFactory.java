/*
 * Dagger factory that supplies a FindCycleUseCase: get fetches a CycleEntityRepository and a
 * PredictedCyclesService from two providers and passes them to
 * CycleUseCaseModule.provideFindCycleUseCase. The static provideDownloader is the same call for
 * callers holding both values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;

public final class ProvideDownloaderFactory implements Factory<FindCycleUseCase> {
  private final CycleUseCaseModule module;

  /**
   * Yields the CycleEntityRepository, the first argument to provideFindCycleUseCase.
   */
  private final Provider<CycleEntityRepository> contextProvider;

  /**
   * Yields the PredictedCyclesService, the second argument.
   */
  private final Provider<PredictedCyclesService> serviceProvider;

  private ProvideDownloaderFactory(CycleUseCaseModule module,
      Provider<CycleEntityRepository> contextProvider,
      Provider<PredictedCyclesService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ProvideDownloaderFactory create(CycleUseCaseModule module,
      Provider<CycleEntityRepository> contextProvider,
      Provider<PredictedCyclesService> serviceProvider) {
    return new ProvideDownloaderFactory(module, contextProvider, serviceProvider);
  }

  public static FindCycleUseCase provideDownloader(CycleUseCaseModule instance,
      CycleEntityRepository context, PredictedCyclesService service) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFindCycleUseCase(context, service));
  }

  @Override
  public FindCycleUseCase get() {
    // Both providers are resolved again on each call, repository first, then service.
    return provideDownloader(module, contextProvider.get(), serviceProvider.get());
  }
}

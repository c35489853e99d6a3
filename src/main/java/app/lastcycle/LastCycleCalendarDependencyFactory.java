/*
 * Dagger factory that builds a GetAllCyclesUseCase by pulling a CycleEntityRepository and a
 * PredictedCyclesService from their providers and passing them to LastCycleModule. The constructor
 * is private, so create is the only way to get a factory, and provideDependency is the static path
 * that takes ready instances instead of providers.
 */
package app.lastcycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.GetAllCyclesUseCase;

public final class LastCycleCalendarDependencyFactory implements Factory<GetAllCyclesUseCase> {
  private final LastCycleModule module;

  private final Provider<CycleEntityRepository> repositoryProvider;

  private final Provider<PredictedCyclesService> predictedCyclesServiceProvider;

  private LastCycleCalendarDependencyFactory(LastCycleModule module,
      Provider<CycleEntityRepository> repositoryProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.predictedCyclesServiceProvider = predictedCyclesServiceProvider;
  }

  @Override
  public GetAllCyclesUseCase get() {
    // Nothing is cached here: each call asks both providers again and calls the module again,
    // unless a wrapper around this factory caches.
    return provideDependency(module, repositoryProvider.get(), predictedCyclesServiceProvider.get());
  }

  public static LastCycleCalendarDependencyFactory create(LastCycleModule module,
      Provider<CycleEntityRepository> repositoryProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider) {
    return new LastCycleCalendarDependencyFactory(module, repositoryProvider, predictedCyclesServiceProvider);
  }

  public static GetAllCyclesUseCase provideDependency(LastCycleModule module,
      CycleEntityRepository repository, PredictedCyclesService predictedCyclesService) {
    // checkNotNullFromProvides throws when the module method returns null, so a null use case
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGetAllCyclesUseCase(repository, predictedCyclesService));
  }
}

/*
 * Dagger factory for PredictedCyclesService, built by DatabaseModule.provideDataStore from four
 * inputs: a CycleEntityRepository and three use cases for delay length, average cycle length and
 * average period length. create stores the module and the four providers. get pulls one value from
 * each, in declaration order, and passes them by position. provideInstance takes the four values
 * already resolved. The factory caches nothing, so each get re-runs the module method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetAvgPeriodsLengthUseCase;
import app.cycle4.GetDelayLengthUseCase;

public final class DatabaseModuleProvideDataStoreFactory implements Factory<PredictedCyclesService> {
  private final DatabaseModule module;

  /**
   * Source of the first provideDataStore argument.
   */
  private final Provider<CycleEntityRepository> cycleEntityRepositoryProvider;

  /**
   * Source of the second argument, the delay-length use case.
   */
  private final Provider<GetDelayLengthUseCase> getDelayLengthUseCaseProvider;

  /**
   * The third and fourth arguments have different types, so swapping them with each other or with
   * the second would not compile.
   */
  private final Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider;

  private final Provider<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider;

  private DatabaseModuleProvideDataStoreFactory(
      DatabaseModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<GetDelayLengthUseCase> getDelayLengthUseCaseProvider,
      Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider,
      Provider<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider) {
    this.module = module;
    this.cycleEntityRepositoryProvider = cycleEntityRepositoryProvider;
    this.getDelayLengthUseCaseProvider = getDelayLengthUseCaseProvider;
    this.getAvgCycleLengthUseCaseProvider = getAvgCycleLengthUseCaseProvider;
    this.getAvgPeriodsLengthUseCaseProvider = getAvgPeriodsLengthUseCaseProvider;
  }

  /**
   * Providers are asked left to right: repository, delay, average cycle length, then average
   * period length. If provideDataStore returns null, checkNotNullFromProvides throws
   * NullPointerException.
   */
  @Override
  public PredictedCyclesService get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideDataStore(
            cycleEntityRepositoryProvider.get(),
            getDelayLengthUseCaseProvider.get(),
            getAvgCycleLengthUseCaseProvider.get(),
            getAvgPeriodsLengthUseCaseProvider.get()));
  }

  /**
   * This is the only way to build the factory, since the constructor is private, and no provider
   * is checked for null here.
   */
  public static DatabaseModuleProvideDataStoreFactory create(
      DatabaseModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<GetDelayLengthUseCase> getDelayLengthUseCaseProvider,
      Provider<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider,
      Provider<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider) {
    return new DatabaseModuleProvideDataStoreFactory(
        module,
        cycleEntityRepositoryProvider,
        getDelayLengthUseCaseProvider,
        getAvgCycleLengthUseCaseProvider,
        getAvgPeriodsLengthUseCaseProvider);
  }

  /**
   * Proxies {@link DatabaseModule#provideDataStore(CycleEntityRepository, GetDelayLengthUseCase,
   * GetAvgCycleLengthUseCase, GetAvgPeriodsLengthUseCase)}.
   */
  public static PredictedCyclesService provideInstance(
      DatabaseModule instance,
      CycleEntityRepository cycleEntityRepository,
      GetDelayLengthUseCase getDelayLengthUseCase,
      GetAvgCycleLengthUseCase getAvgCycleLengthUseCase,
      GetAvgPeriodsLengthUseCase getAvgPeriodsLengthUseCase) {
    // This is the same call as get without providers, for callers that already resolved the four
    // values.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDataStore(
            cycleEntityRepository,
            getDelayLengthUseCase,
            getAvgCycleLengthUseCase,
            getAvgPeriodsLengthUseCase));
  }
}

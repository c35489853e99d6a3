package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetAvgPeriodsLengthUseCase;
import app.cycle4.GetDelayLengthUseCase;

/**
 * Supplies PredictedCyclesService from DatabaseModule.provideDataStore, which takes the cycle
 * repository and three length use cases.
 */
public final class DatabaseModuleProvideDataStoreFactory implements d_2<PredictedCyclesService> {
  private final DatabaseModule module;

  private final j_2<CycleEntityRepository> cycleEntityRepositoryProvider;

  private final j_2<GetDelayLengthUseCase> getDelayLengthUseCaseProvider;

  private final j_2<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider;

  private final j_2<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider;

  /**
   * Parameter order must match create and provideInstance; the four dependency types all differ,
   * so a swap fails to compile rather than going wrong silently.
   */
  private DatabaseModuleProvideDataStoreFactory(
      DatabaseModule module,
      j_2<CycleEntityRepository> cycleEntityRepositoryProvider,
      j_2<GetDelayLengthUseCase> getDelayLengthUseCaseProvider,
      j_2<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider,
      j_2<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider) {
    this.module = module;
    this.cycleEntityRepositoryProvider = cycleEntityRepositoryProvider;
    this.getDelayLengthUseCaseProvider = getDelayLengthUseCaseProvider;
    this.getAvgCycleLengthUseCaseProvider = getAvgCycleLengthUseCaseProvider;
    this.getAvgPeriodsLengthUseCaseProvider = getAvgPeriodsLengthUseCaseProvider;
  }

  /**
   * All four providers are read on each get(), in argument order: repository, delay, average
   * cycle, average period. The module method runs again each time.
   */
  @Override
  public PredictedCyclesService get() {
    return i_2.f(
        module.provideDataStore(
            cycleEntityRepositoryProvider.get(),
            getDelayLengthUseCaseProvider.get(),
            getAvgCycleLengthUseCaseProvider.get(),
            getAvgPeriodsLengthUseCaseProvider.get()));
  }

  public static DatabaseModuleProvideDataStoreFactory create(
      DatabaseModule module,
      j_2<CycleEntityRepository> cycleEntityRepositoryProvider,
      j_2<GetDelayLengthUseCase> getDelayLengthUseCaseProvider,
      j_2<GetAvgCycleLengthUseCase> getAvgCycleLengthUseCaseProvider,
      j_2<GetAvgPeriodsLengthUseCase> getAvgPeriodsLengthUseCaseProvider) {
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
    return i_2.f(
        instance.provideDataStore(
            cycleEntityRepository,
            getDelayLengthUseCase,
            getAvgCycleLengthUseCase,
            getAvgPeriodsLengthUseCase));
  }
}

/*
 * Produces TrackCycleDayUseCase for Dagger by passing a CycleEntityRepository, a TrackEventUseCase
 * and a FindDayOfCycleUseCase to the module and rejecting a null result.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;

/**
 * ChangeCyclesUseCaseFactory takes a provider of the TrackCycleDayUseCase type built here.
 */
public final class TrackCycleDayUseCaseFactory implements Factory<TrackCycleDayUseCase> {
  private final CycleModule module;

  private final Provider<CycleEntityRepository> cycleEntityRepository;

  /**
   * Of type app.content2.TrackEventUseCase, the same type the other cycle factories use.
   */
  private final Provider<TrackEventUseCase> trackEventUseCase;

  private final Provider<FindDayOfCycleUseCase> findDayOfCycleUseCase;

  private TrackCycleDayUseCaseFactory(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider) {
    this.module = module;
    this.cycleEntityRepository = cycleEntityRepositoryProvider;
    this.trackEventUseCase = trackEventUseCaseProvider;
    this.findDayOfCycleUseCase = findDayOfCycleUseCaseProvider;
  }

  public static TrackCycleDayUseCaseFactory create(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider) {
    return new TrackCycleDayUseCaseFactory(module, cycleEntityRepositoryProvider, trackEventUseCaseProvider, findDayOfCycleUseCaseProvider);
  }

  public static TrackCycleDayUseCase proxyProvideTrackCycleDayUseCase(CycleModule instance,
      CycleEntityRepository cycleEntityRepository, TrackEventUseCase trackEventUseCase,
      FindDayOfCycleUseCase findDayOfCycleUseCase) {
    // The module method is provideTrackCycleInfoUseCase, a name that does not match the returned
    // type, so search for that name when tracing the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackCycleInfoUseCase(cycleEntityRepository, trackEventUseCase, findDayOfCycleUseCase));
  }

  @Override
  public TrackCycleDayUseCase get() {
    // Resolves the repository, the event use case and the day finder in that order, afresh on
    // every call.
    return proxyProvideTrackCycleDayUseCase(module, cycleEntityRepository.get(), trackEventUseCase.get(), findDayOfCycleUseCase.get());
  }
}

/*
 * Produces ChangeCyclesUseCase for Dagger by delegating to CycleModule.provideChangeCyclesUseCase
 * with nine dependencies. create stores the module and one provider per dependency without
 * touching them. get() resolves all nine, left to right, and passes them to
 * proxyProvideChangeCyclesUseCase. Two of the dependencies, TrackCycleDayUseCase and
 * ClearMenstrualFlowTagsUseCase, have their own factories in this package, and each of those is
 * built from a different set of providers.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.StoryCache;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetNextCycleUseCase;
import app.cycle4.SyncCycleUpdatesUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

public final class ChangeCyclesUseCaseFactory implements Factory<ChangeCyclesUseCase> {
  /**
   * Supplies provideChangeCyclesUseCase and is never replaced after construction.
   */
  private final CycleModule module;

  /**
   * The provider fields mirror the module method's parameters one to one. Adding a parameter there
   * needs a new field, a new constructor and create argument, and a new get() argument here.
   */
  private final Provider<CycleEntityRepository> cycleEntityRepository;

  private final Provider<TrackEventUseCase> trackEventUseCase;

  private final Provider<PredictedCyclesService> predictedCyclesService;

  private final Provider<GetNextCycleUseCase> getNextCycleUseCase;

  private final Provider<FindCycleUseCase> findCycleUseCase;

  /**
   * StoryCache comes from app.billing, unlike the cycle and content dependencies around it.
   */
  private final Provider<StoryCache> storyCache;

  private final Provider<TrackCycleDayUseCase> trackCycleDayUseCase;

  private final Provider<SyncCycleUpdatesUseCase> syncCycleUpdatesUseCase;

  /**
   * Resolved last in get(), after syncCycleUpdatesUseCase.
   */
  private final Provider<ClearMenstrualFlowTagsUseCase> clearMenstrualFlowTagsUseCase;

  /**
   * Private, so create is the only way in, and it forwards all ten arguments in the same order.
   */
  private ChangeCyclesUseCaseFactory(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider,
      Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider,
      Provider<FindCycleUseCase> findCycleUseCaseProvider,
      Provider<StoryCache> storyCacheProvider,
      Provider<TrackCycleDayUseCase> trackCycleDayUseCaseProvider,
      Provider<SyncCycleUpdatesUseCase> syncCycleUpdatesUseCaseProvider,
      Provider<ClearMenstrualFlowTagsUseCase> clearMenstrualFlowTagsUseCaseProvider) {
    this.module = module;
    this.cycleEntityRepository = cycleEntityRepositoryProvider;
    this.trackEventUseCase = trackEventUseCaseProvider;
    this.predictedCyclesService = predictedCyclesServiceProvider;
    this.getNextCycleUseCase = getNextCycleUseCaseProvider;
    this.findCycleUseCase = findCycleUseCaseProvider;
    this.storyCache = storyCacheProvider;
    this.trackCycleDayUseCase = trackCycleDayUseCaseProvider;
    this.syncCycleUpdatesUseCase = syncCycleUpdatesUseCaseProvider;
    this.clearMenstrualFlowTagsUseCase = clearMenstrualFlowTagsUseCaseProvider;
  }

  /**
   * Stores providers only; nothing is resolved until get().
   */
  public static ChangeCyclesUseCaseFactory create(CycleModule module,
      Provider<CycleEntityRepository> cycleEntityRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PredictedCyclesService> predictedCyclesServiceProvider,
      Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider,
      Provider<FindCycleUseCase> findCycleUseCaseProvider, Provider<StoryCache> storyCacheProvider,
      Provider<TrackCycleDayUseCase> trackCycleDayUseCaseProvider,
      Provider<SyncCycleUpdatesUseCase> syncCycleUpdatesUseCaseProvider,
      Provider<ClearMenstrualFlowTagsUseCase> clearMenstrualFlowTagsUseCaseProvider) {
    return new ChangeCyclesUseCaseFactory(module, cycleEntityRepositoryProvider, trackEventUseCaseProvider, predictedCyclesServiceProvider, getNextCycleUseCaseProvider, findCycleUseCaseProvider, storyCacheProvider, trackCycleDayUseCaseProvider, syncCycleUpdatesUseCaseProvider, clearMenstrualFlowTagsUseCaseProvider);
  }

  /**
   * Keep the argument order aligned with provideChangeCyclesUseCase. Several neighbouring
   * parameters are use cases, so an accidental swap would only be caught if the types differ. The
   * module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ChangeCyclesUseCase proxyProvideChangeCyclesUseCase(CycleModule instance,
      CycleEntityRepository cycleEntityRepository, TrackEventUseCase trackEventUseCase,
      PredictedCyclesService predictedCyclesService, GetNextCycleUseCase getNextCycleUseCase,
      FindCycleUseCase findCycleUseCase, StoryCache storyCache,
      TrackCycleDayUseCase trackCycleDayUseCase, SyncCycleUpdatesUseCase syncCycleUpdatesUseCase,
      ClearMenstrualFlowTagsUseCase clearMenstrualFlowTagsUseCase) {
    // Returns the module's result as it is and adds no caching.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCyclesUseCase(cycleEntityRepository, trackEventUseCase, predictedCyclesService, getNextCycleUseCase, findCycleUseCase, storyCache, trackCycleDayUseCase, syncCycleUpdatesUseCase, clearMenstrualFlowTagsUseCase));
  }

  /**
   * Example: if findCycleUseCase.get() throws, the first four providers have already been called,
   * the remaining four never are, and the module is not reached.
   */
  @Override
  public ChangeCyclesUseCase get() {
    return proxyProvideChangeCyclesUseCase(module, cycleEntityRepository.get(), trackEventUseCase.get(), predictedCyclesService.get(), getNextCycleUseCase.get(), findCycleUseCase.get(), storyCache.get(), trackCycleDayUseCase.get(), syncCycleUpdatesUseCase.get(), clearMenstrualFlowTagsUseCase.get());
  }
}

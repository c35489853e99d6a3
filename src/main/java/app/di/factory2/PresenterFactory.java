/*
 * Dagger factory for ChangeCyclesUseCase: on each get() it resolves nine dependencies from the
 * providers stored by create() and passes them positionally to the module's createChangeCycles.
 * One of them is a ClearMenstrualFlowTagsUseCase, the type GatewayFactory builds.
 */
package app.di.factory2;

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

public final class PresenterFactory implements Factory<ChangeCyclesUseCase> {
  private final CycleUseCaseFactory module;

  /**
   * Each field's Provider type, not its name, tells which dependency it supplies; billingProvider,
   * for example, yields a StoryCache.
   */
  private final Provider<CycleEntityRepository> contentProvider;

  private final Provider<TrackEventUseCase> catalogProvider;

  private final Provider<PredictedCyclesService> networkProvider;

  private final Provider<GetNextCycleUseCase> settingsProvider;

  private final Provider<FindCycleUseCase> analyticsProvider;

  private final Provider<StoryCache> billingProvider;

  private final Provider<TrackCycleDayUseCase> contentFactoryProvider;

  private final Provider<SyncCycleUpdatesUseCase> serviceProvider;

  private final Provider<ClearMenstrualFlowTagsUseCase> libraryProvider;

  /**
   * Private so instances come only from create(); the parameter order here must stay aligned with
   * create and with the field assignments.
   */
  private PresenterFactory(CycleUseCaseFactory module, Provider<CycleEntityRepository> contentProvider, Provider<TrackEventUseCase> catalogProvider, Provider<PredictedCyclesService> networkProvider, Provider<GetNextCycleUseCase> settingsProvider, Provider<FindCycleUseCase> analyticsProvider, Provider<StoryCache> billingProvider, Provider<TrackCycleDayUseCase> contentFactoryProvider, Provider<SyncCycleUpdatesUseCase> serviceProvider, Provider<ClearMenstrualFlowTagsUseCase> libraryProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.billingProvider = billingProvider;
    this.contentFactoryProvider = contentFactoryProvider;
    this.serviceProvider = serviceProvider;
    this.libraryProvider = libraryProvider;
  }

  /**
   * Static constructor called with the module and one provider per dependency; it only stores
   * them, so no dependency is resolved until get().
   */
  public static PresenterFactory create(CycleUseCaseFactory module,
      Provider<CycleEntityRepository> contentProvider,
      Provider<TrackEventUseCase> catalogProvider,
      Provider<PredictedCyclesService> networkProvider,
      Provider<GetNextCycleUseCase> settingsProvider,
      Provider<FindCycleUseCase> analyticsProvider, Provider<StoryCache> billingProvider,
      Provider<TrackCycleDayUseCase> contentFactoryProvider,
      Provider<SyncCycleUpdatesUseCase> serviceProvider,
      Provider<ClearMenstrualFlowTagsUseCase> libraryProvider) {
    return new PresenterFactory(module, contentProvider, catalogProvider, networkProvider, settingsProvider, analyticsProvider, billingProvider, contentFactoryProvider, serviceProvider, libraryProvider);
  }

  /**
   * arg1 to arg9 are forwarded in the same order to createChangeCycles; a null result makes
   * checkNotNullFromProvides throw rather than reach callers.
   */
  public static ChangeCyclesUseCase providePresenter(CycleUseCaseFactory instance,
      CycleEntityRepository arg1, TrackEventUseCase arg2, PredictedCyclesService arg3, GetNextCycleUseCase arg4, FindCycleUseCase arg5, StoryCache arg6, TrackCycleDayUseCase arg7, SyncCycleUpdatesUseCase arg8, ClearMenstrualFlowTagsUseCase arg9) {
    return Preconditions.checkNotNullFromProvides(instance.createChangeCycles(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9));
  }

  @Override
  public ChangeCyclesUseCase get() {
    // All nine providers are called on every get(), left to right in declaration order, so any
    // provider that builds new objects does so again each time; nothing is cached here.
    return providePresenter(module, contentProvider.get(), catalogProvider.get(), networkProvider.get(), settingsProvider.get(), analyticsProvider.get(), billingProvider.get(), contentFactoryProvider.get(), serviceProvider.get(), libraryProvider.get());
  }
}

/*
 * Dagger factory for TrackCycleDayUseCase. It holds the module with providers for a
 * CycleEntityRepository, a TrackEventUseCase and a FindDayOfCycleUseCase. get() fetches each once,
 * in that order, before handing them to the static provideSyncUseCase, and nothing is cached
 * between get() calls.
 */
package app.di;

import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;

import app.cycle3.CycleEntityRepository;

import app.cycle4.FindDayOfCycleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SyncUseCaseProvider implements Factory<TrackCycleDayUseCase> {
  private final UseCaseModule module;

  private final Provider<CycleEntityRepository> gatewayProvider;

  private final Provider<TrackEventUseCase> contextProvider;

  /**
   * Provider for the FindDayOfCycleUseCase, the last module argument.
   */
  private final Provider<FindDayOfCycleUseCase> trackerProvider;

  private SyncUseCaseProvider(
      UseCaseModule module,
      Provider<CycleEntityRepository> gatewayProvider,
      Provider<TrackEventUseCase> contextProvider,
      Provider<FindDayOfCycleUseCase> trackerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackCycleDayUseCase get() {
    // Each get() builds a new use case unless the module itself reuses one.
    return provideSyncUseCase(
        module, gatewayProvider.get(), contextProvider.get(), trackerProvider.get());
  }

  public static SyncUseCaseProvider create(
      UseCaseModule module,
      Provider<CycleEntityRepository> gatewayProvider,
      Provider<TrackEventUseCase> contextProvider,
      Provider<FindDayOfCycleUseCase> trackerProvider) {
    // No null checks here; a null provider fails only when get() calls it.
    return new SyncUseCaseProvider(module, gatewayProvider, contextProvider, trackerProvider);
  }

  /**
   * Static form. findDaySettingsUseCase is the FindDayOfCycleUseCase despite its name, and the
   * parameter order matches provideDayOfCycleTrackingUseCase.
   */
  public static TrackCycleDayUseCase provideSyncUseCase(
      UseCaseModule instance,
      CycleEntityRepository trackerGateway,
      TrackEventUseCase trackEventUseCase,
      FindDayOfCycleUseCase findDaySettingsUseCase) {
    // checkNotNullFromProvides throws NullPointerException if provideDayOfCycleTrackingUseCase
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDayOfCycleTrackingUseCase(trackerGateway, trackEventUseCase, findDaySettingsUseCase));
  }
}

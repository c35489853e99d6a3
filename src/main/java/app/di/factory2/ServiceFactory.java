/*
 * Dagger factory for TrackCycleDayUseCase: get() pulls a CycleEntityRepository, a
 * TrackEventUseCase and a FindDayOfCycleUseCase from its providers and passes them to the module's
 * createTrackCycleInfo.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle4.FindDayOfCycleUseCase;

public final class ServiceFactory implements Factory<TrackCycleDayUseCase> {
  private final CycleUseCaseFactory module;

  private final Provider<CycleEntityRepository> contentProvider;

  private final Provider<TrackEventUseCase> catalogProvider;

  private final Provider<FindDayOfCycleUseCase> settingsProvider;

  private ServiceFactory(CycleUseCaseFactory module, Provider<CycleEntityRepository> contentProvider, Provider<TrackEventUseCase> catalogProvider, Provider<FindDayOfCycleUseCase> settingsProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceFactory create(CycleUseCaseFactory module,
      Provider<CycleEntityRepository> contentProvider,
      Provider<TrackEventUseCase> catalogProvider,
      Provider<FindDayOfCycleUseCase> settingsProvider) {
    // Only stores the module and providers; nothing is resolved until get().
    return new ServiceFactory(module, contentProvider, catalogProvider, settingsProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; a null from
   * createTrackCycleInfo makes checkNotNullFromProvides throw.
   */
  public static TrackCycleDayUseCase provideService(CycleUseCaseFactory instance,
      CycleEntityRepository arg1, TrackEventUseCase arg2, FindDayOfCycleUseCase arg3) {
    return Preconditions.checkNotNullFromProvides(instance.createTrackCycleInfo(arg1, arg2, arg3));
  }

  @Override
  public TrackCycleDayUseCase get() {
    // Providers are queried on every call in field order and the result is not cached, so each
    // get() asks the module again.
    return provideService(module, contentProvider.get(), catalogProvider.get(), settingsProvider.get());
  }
}

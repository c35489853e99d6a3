package app.di.factory2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle4.FindDayOfCycleUseCase;

/**
 * Builds a TrackCycleDayUseCase through createTrackCycleInfo from the cycle repository, a
 * TrackEventUseCase and a FindDayOfCycleUseCase. PresenterFactory takes this type as one of its
 * inputs.
 */
public final class ServiceFactory implements d_2<TrackCycleDayUseCase> {
  private final CycleUseCaseFactory module;

  private final j_2<CycleEntityRepository> contentProvider;

  private final j_2<TrackEventUseCase> catalogProvider;

  private final j_2<FindDayOfCycleUseCase> settingsProvider;

  private ServiceFactory(CycleUseCaseFactory module, j_2<CycleEntityRepository> contentProvider, j_2<TrackEventUseCase> catalogProvider, j_2<FindDayOfCycleUseCase> settingsProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceFactory create(CycleUseCaseFactory module,
      j_2<CycleEntityRepository> contentProvider,
      j_2<TrackEventUseCase> catalogProvider,
      j_2<FindDayOfCycleUseCase> settingsProvider) {
    return new ServiceFactory(module, contentProvider, catalogProvider, settingsProvider);
  }

  public static TrackCycleDayUseCase provideService(CycleUseCaseFactory instance,
      CycleEntityRepository arg1, TrackEventUseCase arg2, FindDayOfCycleUseCase arg3) {
    return i_2.f(instance.createTrackCycleInfo(arg1, arg2, arg3));
  }

  @Override
  public TrackCycleDayUseCase get() {
    // All three providers are resolved on every call, and no instance is kept.
    return provideService(module, contentProvider.get(), catalogProvider.get(), settingsProvider.get());
  }
}

package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.content2.TrackEventUseCase;
import app.payments.config.PrefsReader;
import app.splittest.SplitTestChecker;

/**
 * Supplies SplitTestChecker from AppModule.provideSplitConfigService, which needs the Application,
 * a PrefsReader and a TrackEventUseCase.
 */
public final class ProvideNotificationServiceFactory implements d_2<SplitTestChecker> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  /**
   * trackerProvider yields PrefsReader and dispatcherProvider yields TrackEventUseCase. The names
   * follow neither type.
   */
  private final j_2<PrefsReader> trackerProvider;

  private final j_2<TrackEventUseCase> dispatcherProvider;

  private ProvideNotificationServiceFactory(AppModule module,
      j_2<Application> applicationProvider, j_2<PrefsReader> trackerProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideNotificationServiceFactory create(AppModule module,
      j_2<Application> applicationProvider, j_2<PrefsReader> trackerProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    return new ProvideNotificationServiceFactory(module, applicationProvider, trackerProvider, dispatcherProvider);
  }

  public static SplitTestChecker provideNotificationService(AppModule instance,
      Application application, PrefsReader tracker, TrackEventUseCase dispatcher) {
    return i_2.f(instance.provideSplitConfigService(application, tracker, dispatcher));
  }

  @Override
  public SplitTestChecker get() {
    // Dependencies are fetched anew on each call and passed in the module's parameter order.
    return provideNotificationService(module, applicationProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }
}

/*
 * Dagger factory that supplies a SplitTestChecker: get fetches an Application, a PrefsReader and a
 * TrackEventUseCase from three providers and passes them to AppModule.provideSplitConfigService.
 * The static provideNotificationService makes the same call for callers holding all three.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.content2.TrackEventUseCase;
import app.payments.config.PrefsReader;
import app.splittest.SplitTestChecker;

public final class ProvideNotificationServiceFactory implements Factory<SplitTestChecker> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the PrefsReader, the second argument to provideSplitConfigService;
   * ProvideTrackerFactory also produces this type.
   */
  private final Provider<PrefsReader> trackerProvider;

  /**
   * Yields the TrackEventUseCase, the third argument.
   */
  private final Provider<TrackEventUseCase> dispatcherProvider;

  private ProvideNotificationServiceFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<PrefsReader> trackerProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideNotificationServiceFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<PrefsReader> trackerProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    return new ProvideNotificationServiceFactory(module, applicationProvider, trackerProvider, dispatcherProvider);
  }

  public static SplitTestChecker provideNotificationService(AppModule instance,
      Application application, PrefsReader tracker, TrackEventUseCase dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if provideSplitConfigService returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitConfigService(application, tracker, dispatcher));
  }

  @Override
  public SplitTestChecker get() {
    // All three providers are resolved again on each call, in argument order.
    return provideNotificationService(module, applicationProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }
}

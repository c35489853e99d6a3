/*
 * Dagger factory that yields TrackEventUseCase from AnalyticsModule.provideTracker, which takes an
 * AnalyticsListener and a HoursSinceInstall. create stores the module and the two providers. get
 * pulls one value from each provider and passes them in that order. The static provideInstance
 * takes ready values instead of providers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics5.AnalyticsListener;
import app.content2.TrackEventUseCase;
import app.installation.HoursSinceInstall;

public final class AnalyticsModuleProvideTrackerFactory implements Factory<TrackEventUseCase> {
  private final AnalyticsModule module;

  /**
   * Supplies the AnalyticsListener, passed as the first argument to provideTracker.
   */
  private final Provider<AnalyticsListener> keyValueStoreProvider;

  /**
   * Supplies the HoursSinceInstall, passed as the second argument.
   */
  private final Provider<HoursSinceInstall> sdkSettingsProvider;

  private AnalyticsModuleProvideTrackerFactory(
      AnalyticsModule module,
      Provider<AnalyticsListener> keyValueStoreProvider,
      Provider<HoursSinceInstall> sdkSettingsProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  /**
   * Java evaluates the listener provider before the HoursSinceInstall provider, and the module
   * runs again on every call. A null from provideTracker makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  @Override
  public TrackEventUseCase get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideTracker(keyValueStoreProvider.get(), sdkSettingsProvider.get()));
  }

  public static AnalyticsModuleProvideTrackerFactory create(
      AnalyticsModule module,
      Provider<AnalyticsListener> keyValueStoreProvider,
      Provider<HoursSinceInstall> sdkSettingsProvider) {
    return new AnalyticsModuleProvideTrackerFactory(module, keyValueStoreProvider, sdkSettingsProvider);
  }

  /**
   * Proxies {@link AnalyticsModule#provideTracker(AnalyticsListener, HoursSinceInstall)}.
   */
  public static TrackEventUseCase provideInstance(
      AnalyticsModule instance, AnalyticsListener analyticsListener, HoursSinceInstall sdkSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(analyticsListener, sdkSettings));
  }
}

package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.analytics5.AnalyticsListener;
import app.content2.TrackEventUseCase;
import app.installation.HoursSinceInstall;

/**
 * Supplies TrackEventUseCase from AnalyticsModule.provideTracker.
 */
public final class AnalyticsModuleProvideTrackerFactory implements d_2<TrackEventUseCase> {
  private final AnalyticsModule module;

  /**
   * Despite its name, this field holds the AnalyticsListener provider, passed first to
   * provideTracker.
   */
  private final j_2<AnalyticsListener> keyValueStoreProvider;

  /**
   * Despite its name, this field holds the HoursSinceInstall provider, passed second to
   * provideTracker.
   */
  private final j_2<HoursSinceInstall> sdkSettingsProvider;

  private AnalyticsModuleProvideTrackerFactory(
      AnalyticsModule module,
      j_2<AnalyticsListener> keyValueStoreProvider,
      j_2<HoursSinceInstall> sdkSettingsProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  @Override
  public TrackEventUseCase get() {
    return i_2.f(
        module.provideTracker(keyValueStoreProvider.get(), sdkSettingsProvider.get()));
  }

  public static AnalyticsModuleProvideTrackerFactory create(
      AnalyticsModule module,
      j_2<AnalyticsListener> keyValueStoreProvider,
      j_2<HoursSinceInstall> sdkSettingsProvider) {
    return new AnalyticsModuleProvideTrackerFactory(module, keyValueStoreProvider, sdkSettingsProvider);
  }

  /**
   * Proxies {@link AnalyticsModule#provideTracker(AnalyticsListener, HoursSinceInstall)}.
   */
  public static TrackEventUseCase provideInstance(
      AnalyticsModule instance, AnalyticsListener analyticsListener, HoursSinceInstall sdkSettings) {
    return i_2.f(instance.provideTracker(analyticsListener, sdkSettings));
  }
}

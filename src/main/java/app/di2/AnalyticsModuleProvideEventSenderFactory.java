/*
 * Dagger factory that yields a HoursSinceInstall by passing the SdkSettings from its provider to
 * AnalyticsModule.provideEventSender. The graph calls create once with the module and the
 * provider, then calls get for each request. provideInstance makes the same module call for code
 * that already holds both values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.display.SdkSettings;
import app.installation.HoursSinceInstall;

public final class AnalyticsModuleProvideEventSenderFactory implements Factory<HoursSinceInstall> {
  private final AnalyticsModule module;

  private final Provider<SdkSettings> sdkSettingsProvider;

  private AnalyticsModuleProvideEventSenderFactory(AnalyticsModule module, Provider<SdkSettings> sdkSettingsProvider) {
    this.module = module;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  /**
   * Nothing is cached, so each call asks the provider for SdkSettings again and re-runs the module
   * method. A null result makes checkNotNullFromProvides throw NullPointerException.
   */
  @Override
  public HoursSinceInstall get() {
    return Preconditions.checkNotNullFromProvides(module.provideEventSender(sdkSettingsProvider.get()));
  }

  public static AnalyticsModuleProvideEventSenderFactory create(AnalyticsModule module, Provider<SdkSettings> sdkSettingsProvider) {
    return new AnalyticsModuleProvideEventSenderFactory(module, sdkSettingsProvider);
  }

  /** Proxies {@link AnalyticsModule#provideEventSender(SdkSettings)}. */
  public static HoursSinceInstall provideInstance(AnalyticsModule instance, SdkSettings sdkSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventSender(sdkSettings));
  }
}

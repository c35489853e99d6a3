package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.display.SdkSettings;
import app.installation.HoursSinceInstall;

/**
 * Supplies HoursSinceInstall through AnalyticsModule.provideEventSender, which takes the
 * SdkSettings.
 */
public final class AnalyticsModuleProvideEventSenderFactory implements d_2<HoursSinceInstall> {
  private final AnalyticsModule module;

  private final j_2<SdkSettings> sdkSettingsProvider;

  private AnalyticsModuleProvideEventSenderFactory(AnalyticsModule module, j_2<SdkSettings> sdkSettingsProvider) {
    this.module = module;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  /**
   * A new module call runs on each get(), with SdkSettings read from its provider at that moment.
   */
  @Override
  public HoursSinceInstall get() {
    return i_2.f(module.provideEventSender(sdkSettingsProvider.get()));
  }

  public static AnalyticsModuleProvideEventSenderFactory create(AnalyticsModule module, j_2<SdkSettings> sdkSettingsProvider) {
    return new AnalyticsModuleProvideEventSenderFactory(module, sdkSettingsProvider);
  }

  /** Proxies {@link AnalyticsModule#provideEventSender(SdkSettings)}. */
  public static HoursSinceInstall provideInstance(AnalyticsModule instance, SdkSettings sdkSettings) {
    return i_2.f(instance.provideEventSender(sdkSettings));
  }
}

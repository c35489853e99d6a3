package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.GenericPaywallDefaultTrialUseCase;

/**
 * Produces GenericPaywallDefaultTrialUseCase for TokenFactory. It takes the same first three
 * inputs as EncoderFactory, without SplitTestChecker.
 */
public final class MapperFactory implements d_2<GenericPaywallDefaultTrialUseCase> {
  private final PaywallUseCaseModule component;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<SdkSettings> sdkSettingsProvider;

  private MapperFactory(PaywallUseCaseModule component, j_2<KeyValueStore> keyValueStoreProvider,
      j_2<TrackEventUseCase> trackEventUseCaseProvider, j_2<SdkSettings> sdkSettingsProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  @Override
  public GenericPaywallDefaultTrialUseCase get() {
    // Nothing is cached, so every call resolves the three dependencies again and asks the module
    // anew.
    return provide(component, keyValueStoreProvider.get(), trackEventUseCaseProvider.get(), sdkSettingsProvider.get());
  }

  public static MapperFactory create(PaywallUseCaseModule component,
      j_2<KeyValueStore> keyValueStoreProvider, j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<SdkSettings> sdkSettingsProvider) {
    return new MapperFactory(component, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider);
  }

  public static GenericPaywallDefaultTrialUseCase provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase, SdkSettings sdkSettings) {
    return i_2.f(component.provideGenericPaywallDefaultTrialUseCase(keyValueStore, trackEventUseCase, sdkSettings));
  }
}

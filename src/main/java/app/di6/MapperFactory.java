/*
 * Builds a GenericPaywallDefaultTrialUseCase through
 * PaywallUseCaseModule.provideGenericPaywallDefaultTrialUseCase, from a key-value store, event
 * tracking and SDK settings. get resolves the three providers on every call and hands them to
 * provide, which throws if the module returns null. TokenFactory takes this result's type
 * alongside EncoderFactory's.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.GenericPaywallDefaultTrialUseCase;

public final class MapperFactory implements Factory<GenericPaywallDefaultTrialUseCase> {
  private final PaywallUseCaseModule component;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<SdkSettings> sdkSettingsProvider;

  private MapperFactory(PaywallUseCaseModule component, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<SdkSettings> sdkSettingsProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  @Override
  public GenericPaywallDefaultTrialUseCase get() {
    // The store is read first, then tracking, then settings, matching the module method's
    // parameters.
    return provide(component, keyValueStoreProvider.get(), trackEventUseCaseProvider.get(), sdkSettingsProvider.get());
  }

  public static MapperFactory create(PaywallUseCaseModule component,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<SdkSettings> sdkSettingsProvider) {
    // Only stores its arguments.
    return new MapperFactory(component, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider);
  }

  public static GenericPaywallDefaultTrialUseCase provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase, SdkSettings sdkSettings) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideGenericPaywallDefaultTrialUseCase(keyValueStore, trackEventUseCase, sdkSettings));
  }
}

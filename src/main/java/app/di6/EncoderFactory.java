/*
 * Builds a GenericPaywallSwitchAnimUseCase through
 * PaywallUseCaseModule.provideGenericPayWallSwitchAnimUseCase, from a key-value store, event
 * tracking, SDK settings and a split-test checker. create keeps the four providers. get resolves
 * them and calls provide, which rejects a null result. TokenFactory takes this result's type, and
 * MapperFactory uses the same first three inputs without the split-test checker.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.GenericPaywallSwitchAnimUseCase;
import app.splittest.SplitTestChecker;

public final class EncoderFactory implements Factory<GenericPaywallSwitchAnimUseCase> {
  private final PaywallUseCaseModule component;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<SdkSettings> sdkSettingsProvider;

  private final Provider<SplitTestChecker> splitTestCheckerProvider;

  private EncoderFactory(PaywallUseCaseModule component, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<SdkSettings> sdkSettingsProvider,
      Provider<SplitTestChecker> splitTestCheckerProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.splitTestCheckerProvider = splitTestCheckerProvider;
  }

  @Override
  public GenericPaywallSwitchAnimUseCase get() {
    // The split-test checker is resolved last, after SDK settings. All four are resolved again on
    // every call.
    return provide(component, keyValueStoreProvider.get(), trackEventUseCaseProvider.get(), sdkSettingsProvider.get(), splitTestCheckerProvider.get());
  }

  /**
   * Stores the module and providers without calling any of them.
   */
  public static EncoderFactory create(PaywallUseCaseModule component,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<SdkSettings> sdkSettingsProvider, Provider<SplitTestChecker> splitTestCheckerProvider) {
    return new EncoderFactory(component, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider, splitTestCheckerProvider);
  }

  public static GenericPaywallSwitchAnimUseCase provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase, SdkSettings sdkSettings,
      SplitTestChecker splitTestChecker) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideGenericPayWallSwitchAnimUseCase(keyValueStore, trackEventUseCase, sdkSettings, splitTestChecker));
  }
}

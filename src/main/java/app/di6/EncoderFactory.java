package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.GenericPaywallSwitchAnimUseCase;
import app.splittest.SplitTestChecker;

/**
 * Produces GenericPaywallSwitchAnimUseCase, one of TokenFactory's inputs. It shares KeyValueStore,
 * TrackEventUseCase and SdkSettings with MapperFactory and adds SplitTestChecker.
 */
public final class EncoderFactory implements d_2<GenericPaywallSwitchAnimUseCase> {
  private final PaywallUseCaseModule component;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<SdkSettings> sdkSettingsProvider;

  private final j_2<SplitTestChecker> splitTestCheckerProvider;

  private EncoderFactory(PaywallUseCaseModule component, j_2<KeyValueStore> keyValueStoreProvider,
      j_2<TrackEventUseCase> trackEventUseCaseProvider, j_2<SdkSettings> sdkSettingsProvider,
      j_2<SplitTestChecker> splitTestCheckerProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.splitTestCheckerProvider = splitTestCheckerProvider;
  }

  @Override
  public GenericPaywallSwitchAnimUseCase get() {
    // The four lookups run left to right on every call. The SplitTestChecker lookup comes after
    // the other three have already run.
    return provide(component, keyValueStoreProvider.get(), trackEventUseCaseProvider.get(), sdkSettingsProvider.get(), splitTestCheckerProvider.get());
  }

  public static EncoderFactory create(PaywallUseCaseModule component,
      j_2<KeyValueStore> keyValueStoreProvider, j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<SdkSettings> sdkSettingsProvider, j_2<SplitTestChecker> splitTestCheckerProvider) {
    return new EncoderFactory(component, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider, splitTestCheckerProvider);
  }

  public static GenericPaywallSwitchAnimUseCase provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase, SdkSettings sdkSettings,
      SplitTestChecker splitTestChecker) {
    return i_2.f(component.provideGenericPayWallSwitchAnimUseCase(keyValueStore, trackEventUseCase, sdkSettings, splitTestChecker));
  }
}

/*
 * Builds the SetRateRestrictionsUseCase that PromoBannerModule.provideSetRateRestrictionsUseCase
 * makes from a KeyValueStore and SdkSettings. get() resolves both providers and calls the module
 * again each time, so each request gets whatever the module returns for that call.
 */
package app.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.ralsanor.SetRateRestrictionsUseCase;

public final class InsightsUseCaseFactory implements Factory<SetRateRestrictionsUseCase> {
  private final PromoBannerModule component;

  private final Provider<KeyValueStore> keyValueStore;

  private final Provider<SdkSettings> sdkSettings;

  private InsightsUseCaseFactory(PromoBannerModule component,
      Provider<KeyValueStore> keyValueStore, Provider<SdkSettings> sdkSettings) {
    this.component = component;
    this.keyValueStore = keyValueStore;
    this.sdkSettings = sdkSettings;
  }

  public static InsightsUseCaseFactory create(PromoBannerModule component,
      Provider<KeyValueStore> keyValueStore, Provider<SdkSettings> sdkSettings) {
    return new InsightsUseCaseFactory(component, keyValueStore, sdkSettings);
  }

  /**
   * Static path for values that are already resolved. A null from the module throws
   * NullPointerException here rather than later at a caller.
   */
  public static SetRateRestrictionsUseCase provideInsightsUseCase(PromoBannerModule component,
      KeyValueStore keyValueStore, SdkSettings sdkSettings) {
    return Preconditions.checkNotNullFromProvides(component.provideSetRateRestrictionsUseCase(keyValueStore, sdkSettings));
  }

  @Override
  public SetRateRestrictionsUseCase get() {
    return provideInsightsUseCase(component, keyValueStore.get(), sdkSettings.get());
  }
}

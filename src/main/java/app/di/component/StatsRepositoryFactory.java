/*
 * Builds a CanShowBannerUseCase through PromoBannerModule.provideRateBanner from a KeyValueStore,
 * SdkSettings and a SetRateRestrictionsUseCase. In DaggerAppComponent it is reached only as the
 * RATE entry of the placement map, not injected directly. Nothing is cached; each get()
 * re-resolves all three providers.
 */
package app.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.ralsanor.SetRateRestrictionsUseCase;

import banner.interactor.CanShowBannerUseCase;

public final class StatsRepositoryFactory implements Factory<CanShowBannerUseCase> {
  private final PromoBannerModule component;

  private final Provider<KeyValueStore> keyValueStore;

  private final Provider<SdkSettings> sdkSettings;

  private final Provider<SetRateRestrictionsUseCase> setRateRestrictions;

  private StatsRepositoryFactory(PromoBannerModule component,
      Provider<KeyValueStore> keyValueStore, Provider<SdkSettings> sdkSettings,
      Provider<SetRateRestrictionsUseCase> setRateRestrictions) {
    this.component = component;
    this.keyValueStore = keyValueStore;
    this.sdkSettings = sdkSettings;
    this.setRateRestrictions = setRateRestrictions;
  }

  public static StatsRepositoryFactory create(PromoBannerModule component,
      Provider<KeyValueStore> keyValueStore, Provider<SdkSettings> sdkSettings,
      Provider<SetRateRestrictionsUseCase> setRateRestrictions) {
    return new StatsRepositoryFactory(component, keyValueStore, sdkSettings, setRateRestrictions);
  }

  /**
   * Arguments reach provideRateBanner in the same order they arrive. A null result throws
   * NullPointerException.
   */
  public static CanShowBannerUseCase provideStatsRepository(PromoBannerModule component,
      KeyValueStore keyValueStore, SdkSettings sdkSettings,
      SetRateRestrictionsUseCase setRateRestrictions) {
    return Preconditions.checkNotNullFromProvides(component.provideRateBanner(keyValueStore, sdkSettings, setRateRestrictions));
  }

  @Override
  public CanShowBannerUseCase get() {
    // As DaggerAppComponent wires it, resolving setRateRestrictions runs a factory that reads the
    // key-value store and SDK settings again. One get() therefore asks CoreComponent for each of
    // those twice.
    return provideStatsRepository(component, keyValueStore.get(), sdkSettings.get(), setRateRestrictions.get());
  }
}

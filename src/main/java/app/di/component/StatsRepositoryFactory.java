package app.di.component;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.ralsanor.SetRateRestrictionsUseCase;

import banner.interactor.CanShowBannerUseCase;

public final class StatsRepositoryFactory implements d_2<CanShowBannerUseCase> {
  private final PromoBannerModule component;

  private final j_2<KeyValueStore> keyValueStore;

  private final j_2<SdkSettings> sdkSettings;

  private final j_2<SetRateRestrictionsUseCase> setRateRestrictions;

  private StatsRepositoryFactory(PromoBannerModule component,
      j_2<KeyValueStore> keyValueStore, j_2<SdkSettings> sdkSettings,
      j_2<SetRateRestrictionsUseCase> setRateRestrictions) {
    this.component = component;
    this.keyValueStore = keyValueStore;
    this.sdkSettings = sdkSettings;
    this.setRateRestrictions = setRateRestrictions;
  }

  public static StatsRepositoryFactory create(PromoBannerModule component,
      j_2<KeyValueStore> keyValueStore, j_2<SdkSettings> sdkSettings,
      j_2<SetRateRestrictionsUseCase> setRateRestrictions) {
    return new StatsRepositoryFactory(component, keyValueStore, sdkSettings, setRateRestrictions);
  }

  public static CanShowBannerUseCase provideStatsRepository(PromoBannerModule component,
      KeyValueStore keyValueStore, SdkSettings sdkSettings,
      SetRateRestrictionsUseCase setRateRestrictions) {
    // In the component, this result is stored under RatePlacement.RATE in the placement map, so it
    // shares a type with ChartStatsProviderFactory's output.
    return i_2.f(component.provideRalsaNor(keyValueStore, sdkSettings, setRateRestrictions));
  }

  @Override
  public CanShowBannerUseCase get() {
    // All three sources are resolved on each get(); in the component, setRateRestrictions comes
    // from InsightsUseCaseFactory, which reads the same store and settings.
    return provideStatsRepository(component, keyValueStore.get(), sdkSettings.get(), setRateRestrictions.get());
  }
}

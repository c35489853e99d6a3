package app.di.component;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.ralsanor.SetRateRestrictionsUseCase;

public final class InsightsUseCaseFactory implements d_2<SetRateRestrictionsUseCase> {
  private final PromoBannerModule component;

  private final j_2<KeyValueStore> keyValueStore;

  private final j_2<SdkSettings> sdkSettings;

  private InsightsUseCaseFactory(PromoBannerModule component,
      j_2<KeyValueStore> keyValueStore, j_2<SdkSettings> sdkSettings) {
    this.component = component;
    this.keyValueStore = keyValueStore;
    this.sdkSettings = sdkSettings;
  }

  public static InsightsUseCaseFactory create(PromoBannerModule component,
      j_2<KeyValueStore> keyValueStore, j_2<SdkSettings> sdkSettings) {
    return new InsightsUseCaseFactory(component, keyValueStore, sdkSettings);
  }

  public static SetRateRestrictionsUseCase provideInsightsUseCase(PromoBannerModule component,
      KeyValueStore keyValueStore, SdkSettings sdkSettings) {
    // Takes the same two sources as StatsRepositoryFactory, whose result is built on top of this
    // use case.
    return i_2.f(component.provideSetRateRestrictionsUseCase(keyValueStore, sdkSettings));
  }

  @Override
  public SetRateRestrictionsUseCase get() {
    // Both sources are resolved again on every get(); no instance is kept.
    return provideInsightsUseCase(component, keyValueStore.get(), sdkSettings.get());
  }
}

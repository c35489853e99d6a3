package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing2.PurchaseStore;
import app.display.SdkSettings;

/**
 * Supplies PurchaseStore from AppModule.provideAppStoreChannel using SdkSettings. The insights
 * name does not match what is built.
 */
public final class ProvideInsightsRepositoryFactory implements d_2<PurchaseStore> {
  private final AppModule module;

  private final j_2<SdkSettings> dataProvider;

  private ProvideInsightsRepositoryFactory(AppModule module,
      j_2<SdkSettings> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideInsightsRepositoryFactory create(AppModule module,
      j_2<SdkSettings> dataProvider) {
    return new ProvideInsightsRepositoryFactory(module, dataProvider);
  }

  public static PurchaseStore provideInsightsRepository(AppModule instance,
      SdkSettings data) {
    return i_2.f(instance.provideAppStoreChannel(data));
  }

  @Override
  public PurchaseStore get() {
    // SdkSettings is requested anew on each get().
    return provideInsightsRepository(module, dataProvider.get());
  }
}

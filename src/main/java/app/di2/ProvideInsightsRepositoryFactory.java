/*
 * Dagger factory that supplies a PurchaseStore by passing the SdkSettings from its provider to
 * AppModule.provideAppStoreChannel. The static provideInsightsRepository is the same call without
 * a provider.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.PurchaseStore;
import app.display.SdkSettings;

public final class ProvideInsightsRepositoryFactory implements Factory<PurchaseStore> {
  private final AppModule module;

  private final Provider<SdkSettings> dataProvider;

  private ProvideInsightsRepositoryFactory(AppModule module,
      Provider<SdkSettings> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideInsightsRepositoryFactory create(AppModule module,
      Provider<SdkSettings> dataProvider) {
    return new ProvideInsightsRepositoryFactory(module, dataProvider);
  }

  public static PurchaseStore provideInsightsRepository(AppModule instance,
      SdkSettings data) {
    // Throws NullPointerException if provideAppStoreChannel yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStoreChannel(data));
  }

  @Override
  public PurchaseStore get() {
    // dataProvider is asked for SdkSettings on every call.
    return provideInsightsRepository(module, dataProvider.get());
  }
}

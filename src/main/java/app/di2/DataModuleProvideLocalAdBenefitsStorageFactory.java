package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing2.ProductIdProvider;
import app.common.KeyValueStore;

/**
 * Supplies the ProductIdProvider that AppModule.provideLocalAdBenefitsStorage builds from the
 * KeyValueStore.
 */
public final class DataModuleProvideLocalAdBenefitsStorageFactory implements d_2<ProductIdProvider> {
  private final AppModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private DataModuleProvideLocalAdBenefitsStorageFactory(
      AppModule module, j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Each get() reads the store provider and calls the module again; no instance is kept here.
   */
  @Override
  public ProductIdProvider get() {
    return i_2.f(module.provideLocalAdBenefitsStorage(keyValueStoreProvider.get()));
  }

  public static DataModuleProvideLocalAdBenefitsStorageFactory create(
      AppModule module, j_2<KeyValueStore> keyValueStoreProvider) {
    return new DataModuleProvideLocalAdBenefitsStorageFactory(module, keyValueStoreProvider);
  }

  /** Proxies {@link AppModule#provideLocalAdBenefitsStorage(KeyValueStore)}. */
  public static ProductIdProvider provideInstance(
      AppModule instance, KeyValueStore keyValueStore) {
    return i_2.f(instance.provideLocalAdBenefitsStorage(keyValueStore));
  }
}

/*
 * Dagger factory that keeps the AppModule and a KeyValueStore provider from create. On each get it
 * passes a fresh provider value to provideLocalAdBenefitsStorage and returns the ProductIdProvider
 * built from it. provideInstance is the static form that takes a KeyValueStore directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.ProductIdProvider;
import app.common.KeyValueStore;

/**
 * Supplies the ProductIdProvider that AppModule.provideLocalAdBenefitsStorage builds from the
 * KeyValueStore.
 */
public final class DataModuleProvideLocalAdBenefitsStorageFactory implements Factory<ProductIdProvider> {
  private final AppModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private DataModuleProvideLocalAdBenefitsStorageFactory(
      AppModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Nothing is cached here. A null from the module becomes a NullPointerException instead of
   * reaching the injection site.
   */
  @Override
  public ProductIdProvider get() {
    return Preconditions.checkNotNullFromProvides(module.provideLocalAdBenefitsStorage(keyValueStoreProvider.get()));
  }

  public static DataModuleProvideLocalAdBenefitsStorageFactory create(
      AppModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    return new DataModuleProvideLocalAdBenefitsStorageFactory(module, keyValueStoreProvider);
  }

  /** Proxies {@link AppModule#provideLocalAdBenefitsStorage(KeyValueStore)}. */
  public static ProductIdProvider provideInstance(
      AppModule instance, KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAdBenefitsStorage(keyValueStore));
  }
}

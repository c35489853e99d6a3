/*
 * Dagger factory yielding a BannerCacheInvalidator from BannerModule.provideBannerRepository,
 * which receives the BannerCache taken from the stored provider. get queries that provider again
 * each time and keeps nothing. provideInstance calls the module directly with a cache the caller
 * supplies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import banner.cache.BannerCache;
import banner.check.BannerCacheInvalidator;

public final class BannerModuleProvideBannerRepositoryFactory implements Factory<BannerCacheInvalidator> {
  private final BannerModule module;

  private final Provider<BannerCache> providerProvider;

  private BannerModuleProvideBannerRepositoryFactory(BannerModule module, Provider<BannerCache> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * A null return from the module throws NullPointerException here rather than reaching the
   * injection site.
   */
  @Override
  public BannerCacheInvalidator get() {
    return Preconditions.checkNotNullFromProvides(module.provideBannerRepository(providerProvider.get()));
  }

  public static BannerModuleProvideBannerRepositoryFactory create(
      BannerModule module, Provider<BannerCache> providerProvider) {
    return new BannerModuleProvideBannerRepositoryFactory(module, providerProvider);
  }

  /** Proxies {@link BannerModule#provideBannerRepository(BannerCache)}. */
  public static BannerCacheInvalidator provideInstance(BannerModule instance, BannerCache selfProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRepository(selfProvider));
  }
}

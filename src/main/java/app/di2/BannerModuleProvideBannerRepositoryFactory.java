package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import banner.cache.BannerCache;
import banner.check.BannerCacheInvalidator;

/**
 * Builds the BannerCacheInvalidator from BannerModule.provideBannerRepository, fed with a
 * BannerCache.
 */
public final class BannerModuleProvideBannerRepositoryFactory implements d_2<BannerCacheInvalidator> {
  private final BannerModule module;

  private final j_2<BannerCache> providerProvider;

  private BannerModuleProvideBannerRepositoryFactory(BannerModule module, j_2<BannerCache> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each get() asks providerProvider for a BannerCache and calls the module again; nothing is
   * cached here.
   */
  @Override
  public BannerCacheInvalidator get() {
    return i_2.f(module.provideBannerRepository(providerProvider.get()));
  }

  public static BannerModuleProvideBannerRepositoryFactory create(
      BannerModule module, j_2<BannerCache> providerProvider) {
    return new BannerModuleProvideBannerRepositoryFactory(module, providerProvider);
  }

  /** Proxies {@link BannerModule#provideBannerRepository(BannerCache)}. */
  public static BannerCacheInvalidator provideInstance(BannerModule instance, BannerCache selfProvider) {
    return i_2.f(instance.provideBannerRepository(selfProvider));
  }
}

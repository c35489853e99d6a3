package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.promo.model.PromoBannerRepository;
import promo2.PromoWorkScheduler;
import sync.cache.ContentCache;

/**
 * Supplies the PromoBannerRepository from BannerModule.provideBannerSyncRepository, given a
 * PromoWorkScheduler and a ContentCache.
 */
public final class BannerModuleProvideBannerSyncRepositoryFactory implements d_2<PromoBannerRepository> {
  private final BannerModule module;

  private final j_2<PromoWorkScheduler> promoWorkSchedulerProvider;

  private final j_2<ContentCache> contentCacheProvider;

  private BannerModuleProvideBannerSyncRepositoryFactory(
      BannerModule module,
      j_2<PromoWorkScheduler> promoWorkSchedulerProvider,
      j_2<ContentCache> contentCacheProvider) {
    this.module = module;
    this.promoWorkSchedulerProvider = promoWorkSchedulerProvider;
    this.contentCacheProvider = contentCacheProvider;
  }

  /**
   * Each get() reads the scheduler provider, then the cache provider, since Java evaluates
   * arguments left to right, and calls the module again.
   */
  @Override
  public PromoBannerRepository get() {
    return i_2.f(
        module.provideBannerSyncRepository(promoWorkSchedulerProvider.get(), contentCacheProvider.get()));
  }

  /**
   * create only stores the providers; none is read until get().
   */
  public static BannerModuleProvideBannerSyncRepositoryFactory create(
      BannerModule module,
      j_2<PromoWorkScheduler> promoWorkSchedulerProvider,
      j_2<ContentCache> contentCacheProvider) {
    return new BannerModuleProvideBannerSyncRepositoryFactory(module, promoWorkSchedulerProvider, contentCacheProvider);
  }

  /** Proxies {@link BannerModule#provideBannerSyncRepository(PromoWorkScheduler, ContentCache)}. */
  public static PromoBannerRepository provideInstance(
      BannerModule instance,
      PromoWorkScheduler promoWorkScheduler,
      ContentCache contentCache) {
    return i_2.f(instance.provideBannerSyncRepository(promoWorkScheduler, contentCache));
  }
}

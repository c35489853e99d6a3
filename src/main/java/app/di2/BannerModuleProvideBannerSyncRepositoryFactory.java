/*
 * Dagger factory for PromoBannerRepository. get takes a PromoWorkScheduler and a ContentCache from
 * their providers and passes them, in that order, to BannerModule.provideBannerSyncRepository.
 * create is the only way to build the factory, because the constructor is private. provideInstance
 * skips the providers and calls the module with values the caller already has.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.promo.model.PromoBannerRepository;
import promo2.PromoWorkScheduler;
import sync.cache.ContentCache;

public final class BannerModuleProvideBannerSyncRepositoryFactory implements Factory<PromoBannerRepository> {
  private final BannerModule module;

  private final Provider<PromoWorkScheduler> promoWorkSchedulerProvider;

  private final Provider<ContentCache> contentCacheProvider;

  private BannerModuleProvideBannerSyncRepositoryFactory(
      BannerModule module,
      Provider<PromoWorkScheduler> promoWorkSchedulerProvider,
      Provider<ContentCache> contentCacheProvider) {
    this.module = module;
    this.promoWorkSchedulerProvider = promoWorkSchedulerProvider;
    this.contentCacheProvider = contentCacheProvider;
  }

  /**
   * Each call re-runs the module method with fresh provider values, fetching the scheduler first.
   * A null repository triggers NullPointerException from checkNotNullFromProvides.
   */
  @Override
  public PromoBannerRepository get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideBannerSyncRepository(promoWorkSchedulerProvider.get(), contentCacheProvider.get()));
  }

  public static BannerModuleProvideBannerSyncRepositoryFactory create(
      BannerModule module,
      Provider<PromoWorkScheduler> promoWorkSchedulerProvider,
      Provider<ContentCache> contentCacheProvider) {
    return new BannerModuleProvideBannerSyncRepositoryFactory(module, promoWorkSchedulerProvider, contentCacheProvider);
  }

  /** Proxies {@link BannerModule#provideBannerSyncRepository(PromoWorkScheduler, ContentCache)}. */
  public static PromoBannerRepository provideInstance(
      BannerModule instance,
      PromoWorkScheduler promoWorkScheduler,
      ContentCache contentCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerSyncRepository(promoWorkScheduler, contentCache));
  }
}

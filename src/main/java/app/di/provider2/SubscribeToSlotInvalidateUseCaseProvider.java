package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import banner.cache.BannerCache;
import banner.interactor.SubscribeToSlotInvalidateUseCase;

/**
 * Supplies SubscribeToSlotInvalidateUseCase through provideBannerCacheReader. It sees
 * SaveBannerVisibilityUseCase writes only if both receive the same BannerCache instance.
 */
public final class SubscribeToSlotInvalidateUseCaseProvider implements d_2<SubscribeToSlotInvalidateUseCase> {
  private final PromoBannerModule module;

  private final j_2<BannerCache> bannerCacheProvider;

  private SubscribeToSlotInvalidateUseCaseProvider(PromoBannerModule module, j_2<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public SubscribeToSlotInvalidateUseCase get() {
    return provideInstance(module, bannerCacheProvider.get());
  }

  public static SubscribeToSlotInvalidateUseCaseProvider create(
      PromoBannerModule module, j_2<BannerCache> bannerCacheProvider) {
    return new SubscribeToSlotInvalidateUseCaseProvider(module, bannerCacheProvider);
  }

  public static SubscribeToSlotInvalidateUseCase provideInstance(
      PromoBannerModule module, BannerCache bannerCache) {
    return i_2.f(module.provideBannerCacheReader(bannerCache));
  }
}

package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import banner.cache.BannerCache;
import banner.interactor.SaveBannerVisibilityUseCase;

/**
 * Supplies SaveBannerVisibilityUseCase through provideBannerCacheUpdater. Its updates reach
 * readers only if they get the same BannerCache instance.
 */
public final class SaveBannerVisibilityUseCaseProvider implements d_2<SaveBannerVisibilityUseCase> {
  private final PromoBannerModule module;

  private final j_2<BannerCache> bannerCacheProvider;

  private SaveBannerVisibilityUseCaseProvider(PromoBannerModule module, j_2<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public SaveBannerVisibilityUseCase get() {
    return provideInstance(module, bannerCacheProvider.get());
  }

  public static SaveBannerVisibilityUseCaseProvider create(
      PromoBannerModule module, j_2<BannerCache> bannerCacheProvider) {
    return new SaveBannerVisibilityUseCaseProvider(module, bannerCacheProvider);
  }

  public static SaveBannerVisibilityUseCase provideInstance(
      PromoBannerModule module, BannerCache bannerCache) {
    return i_2.f(module.provideBannerCacheUpdater(bannerCache));
  }
}

/*
 * Supplies a SaveBannerVisibilityUseCase from provideBannerCacheUpdater, which takes the
 * BannerCache type that SubscribeToSlotInvalidateUseCaseProvider and
 * GetActualBannerUseCaseProvider also take. get() resolves the cache on each call.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import banner.cache.BannerCache;
import banner.interactor.SaveBannerVisibilityUseCase;

public final class SaveBannerVisibilityUseCaseProvider implements Factory<SaveBannerVisibilityUseCase> {
  private final PromoBannerModule module;

  private final Provider<BannerCache> bannerCacheProvider;

  private SaveBannerVisibilityUseCaseProvider(PromoBannerModule module, Provider<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public SaveBannerVisibilityUseCase get() {
    // The cache is resolved before the module call, so a failing cache provider stops creation.
    return provideInstance(module, bannerCacheProvider.get());
  }

  public static SaveBannerVisibilityUseCaseProvider create(
      PromoBannerModule module, Provider<BannerCache> bannerCacheProvider) {
    return new SaveBannerVisibilityUseCaseProvider(module, bannerCacheProvider);
  }

  public static SaveBannerVisibilityUseCase provideInstance(
      PromoBannerModule module, BannerCache bannerCache) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBannerCacheUpdater(bannerCache));
  }
}

/*
 * Supplies a SubscribeToSlotInvalidateUseCase that provideBannerCacheReader builds from a
 * BannerCache. It mirrors SaveBannerVisibilityUseCaseProvider, which builds its use case from the
 * same cache type through provideBannerCacheUpdater.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import banner.cache.BannerCache;
import banner.interactor.SubscribeToSlotInvalidateUseCase;

public final class SubscribeToSlotInvalidateUseCaseProvider implements Factory<SubscribeToSlotInvalidateUseCase> {
  private final PromoBannerModule module;

  /**
   * Held unresolved, and each get() asks it again, so whether the banner use cases share one cache
   * depends on the provider passed to create.
   */
  private final Provider<BannerCache> bannerCacheProvider;

  private SubscribeToSlotInvalidateUseCaseProvider(PromoBannerModule module, Provider<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public SubscribeToSlotInvalidateUseCase get() {
    return provideInstance(module, bannerCacheProvider.get());
  }

  public static SubscribeToSlotInvalidateUseCaseProvider create(
      PromoBannerModule module, Provider<BannerCache> bannerCacheProvider) {
    return new SubscribeToSlotInvalidateUseCaseProvider(module, bannerCacheProvider);
  }

  public static SubscribeToSlotInvalidateUseCase provideInstance(
      PromoBannerModule module, BannerCache bannerCache) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBannerCacheReader(bannerCache));
  }
}

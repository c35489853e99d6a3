/*
 * Produces a GetActualBannerUseCase by combining a GetNewBannerByPriorityUseCase, a
 * CanShowBannerUseCase and a BannerCache in provideBannerByPriority. The priority use case is the
 * type GetNewBannerByPriorityUseCaseProvider supplies. BannerCache is also the input of
 * SaveBannerVisibilityUseCaseProvider and SubscribeToSlotInvalidateUseCaseProvider, so those three
 * share one cache only if the same BannerCache instance reaches each of them.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import banner.cache.BannerCache;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;

public final class GetActualBannerUseCaseProvider implements Factory<GetActualBannerUseCase> {
  private final PromoBannerModule module;

  private final Provider<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider;

  private final Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider;

  private final Provider<BannerCache> bannerCacheProvider;

  /**
   * Private constructor, so instances come from create.
   */
  private GetActualBannerUseCaseProvider(
      PromoBannerModule module,
      Provider<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider,
      Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider,
      Provider<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.getNewBannerByPriorityProvider = getNewBannerByPriorityProvider;
    this.canShowBannerUseCaseProvider = canShowBannerUseCaseProvider;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public GetActualBannerUseCase get() {
    // Arguments resolve left to right: the priority use case, then the show check, then the cache,
    // matching provideInstance's parameter order. All three differ in type, so a swap would not
    // compile.
    return provideInstance(module, getNewBannerByPriorityProvider.get(), canShowBannerUseCaseProvider.get(), bannerCacheProvider.get());
  }

  public static GetActualBannerUseCaseProvider create(
      PromoBannerModule module,
      Provider<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider,
      Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider,
      Provider<BannerCache> bannerCacheProvider) {
    return new GetActualBannerUseCaseProvider(module, getNewBannerByPriorityProvider, canShowBannerUseCaseProvider, bannerCacheProvider);
  }

  public static GetActualBannerUseCase provideInstance(
      PromoBannerModule module,
      GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase,
      CanShowBannerUseCase canShowBannerUseCase,
      BannerCache bannerCache) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBannerByPriority(getNewBannerByPriorityUseCase, canShowBannerUseCase, bannerCache));
  }
}

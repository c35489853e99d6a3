package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import banner.cache.BannerCache;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;

/**
 * Supplies GetActualBannerUseCase through provideBannerByPriority. It depends on
 * GetNewBannerByPriorityUseCase, so that binding must resolve as well.
 */
public final class GetActualBannerUseCaseProvider implements d_2<GetActualBannerUseCase> {
  private final PromoBannerModule module;

  private final j_2<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider;

  private final j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider;

  private final j_2<BannerCache> bannerCacheProvider;

  private GetActualBannerUseCaseProvider(
      PromoBannerModule module,
      j_2<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider,
      j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider,
      j_2<BannerCache> bannerCacheProvider) {
    this.module = module;
    this.getNewBannerByPriorityProvider = getNewBannerByPriorityProvider;
    this.canShowBannerUseCaseProvider = canShowBannerUseCaseProvider;
    this.bannerCacheProvider = bannerCacheProvider;
  }

  @Override
  public GetActualBannerUseCase get() {
    // All three dependencies are requested on every get(), left to right. The order matches
    // provideBannerByPriority: priority use case, show check, cache.
    return provideInstance(module, getNewBannerByPriorityProvider.get(), canShowBannerUseCaseProvider.get(), bannerCacheProvider.get());
  }

  public static GetActualBannerUseCaseProvider create(
      PromoBannerModule module,
      j_2<GetNewBannerByPriorityUseCase> getNewBannerByPriorityProvider,
      j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider,
      j_2<BannerCache> bannerCacheProvider) {
    return new GetActualBannerUseCaseProvider(module, getNewBannerByPriorityProvider, canShowBannerUseCaseProvider, bannerCacheProvider);
  }

  public static GetActualBannerUseCase provideInstance(
      PromoBannerModule module,
      GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase,
      CanShowBannerUseCase canShowBannerUseCase,
      BannerCache bannerCache) {
    return i_2.f(module.provideBannerByPriority(getNewBannerByPriorityUseCase, canShowBannerUseCase, bannerCache));
  }
}

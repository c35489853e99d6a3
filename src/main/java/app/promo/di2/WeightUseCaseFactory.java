package app.promo.di2;

import ah0.i_2;
import ah0.j_2;

import app.promo.model.PromoBannerRepository;

import app.promo.GetPromoBannersUseCase;

/**
 * Builds the promo-banner use case. On every get(), the repository is fetched from its provider
 * and passed to PromoBannerModule.
 */
public final class WeightUseCaseFactory implements ah0.d_2<GetPromoBannersUseCase> {
  private final j_2<PromoBannerRepository> bannerRepositoryProvider;

  private WeightUseCaseFactory(j_2<PromoBannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  public static WeightUseCaseFactory create(j_2<PromoBannerRepository> bannerRepositoryProvider) {
    return new WeightUseCaseFactory(bannerRepositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can skip the provider.
   */
  public static GetPromoBannersUseCase provide(PromoBannerRepository promoBannerRepository) {
    return i_2.f(PromoBannerModule.Companion.provideGetPromoBannersUseCase(promoBannerRepository));
  }

  @Override
  public GetPromoBannersUseCase get() {
    return provide(bannerRepositoryProvider.get());
  }
}

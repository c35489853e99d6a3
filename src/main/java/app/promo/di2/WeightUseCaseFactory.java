/*
 * Supplies a GetPromoBannersUseCase built from a PromoBannerRepository by PromoBannerModule. On
 * every call, get pulls a repository from its provider and passes it to provide. The static
 * provide also lets callers build the use case from an instance they already hold. Nothing is
 * cached here.
 */
package app.promo.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.promo.model.PromoBannerRepository;

import app.promo.GetPromoBannersUseCase;

public final class WeightUseCaseFactory implements Factory<GetPromoBannersUseCase> {
  private final Provider<PromoBannerRepository> bannerRepositoryProvider;

  private WeightUseCaseFactory(Provider<PromoBannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  public static WeightUseCaseFactory create(Provider<PromoBannerRepository> bannerRepositoryProvider) {
    return new WeightUseCaseFactory(bannerRepositoryProvider);
  }

  public static GetPromoBannersUseCase provide(PromoBannerRepository promoBannerRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(PromoBannerModule.Companion.provideGetPromoBannersUseCase(promoBannerRepository));
  }

  @Override
  public GetPromoBannersUseCase get() {
    return provide(bannerRepositoryProvider.get());
  }
}

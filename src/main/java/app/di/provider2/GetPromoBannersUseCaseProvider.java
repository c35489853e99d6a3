package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;

/**
 * Supplies GetPromoBannersUseCase, even though the module method called is named
 * providePromoBannerRepository. The repository is requested on each get().
 */
public final class GetPromoBannersUseCaseProvider implements d_2<GetPromoBannersUseCase> {
  private final PromoBannerModule module;

  private final j_2<PromoBannerRepository> promoBannerRepositoryProvider;

  private GetPromoBannersUseCaseProvider(
      PromoBannerModule module,
      j_2<PromoBannerRepository> promoBannerRepositoryProvider) {
    this.module = module;
    this.promoBannerRepositoryProvider = promoBannerRepositoryProvider;
  }

  @Override
  public GetPromoBannersUseCase get() {
    return provideInstance(module, promoBannerRepositoryProvider.get());
  }

  public static GetPromoBannersUseCaseProvider create(
      PromoBannerModule module,
      j_2<PromoBannerRepository> promoBannerRepositoryProvider) {
    return new GetPromoBannersUseCaseProvider(module, promoBannerRepositoryProvider);
  }

  public static GetPromoBannersUseCase provideInstance(
      PromoBannerModule module, PromoBannerRepository promoBannerRepository) {
    return i_2.f(module.providePromoBannerRepository(promoBannerRepository));
  }
}

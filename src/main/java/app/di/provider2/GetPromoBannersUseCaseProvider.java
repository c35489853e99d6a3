/*
 * Supplies a GetPromoBannersUseCase by passing a PromoBannerRepository to PromoBannerModule's
 * providePromoBannerRepository. get() resolves the repository on each call and keeps nothing
 * between calls.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;

public final class GetPromoBannersUseCaseProvider implements Factory<GetPromoBannersUseCase> {
  private final PromoBannerModule module;

  /**
   * The repository provider is stored unresolved, so creating this factory does not create a
   * repository.
   */
  private final Provider<PromoBannerRepository> promoBannerRepositoryProvider;

  private GetPromoBannersUseCaseProvider(
      PromoBannerModule module,
      Provider<PromoBannerRepository> promoBannerRepositoryProvider) {
    this.module = module;
    this.promoBannerRepositoryProvider = promoBannerRepositoryProvider;
  }

  @Override
  public GetPromoBannersUseCase get() {
    return provideInstance(module, promoBannerRepositoryProvider.get());
  }

  public static GetPromoBannersUseCaseProvider create(
      PromoBannerModule module,
      Provider<PromoBannerRepository> promoBannerRepositoryProvider) {
    return new GetPromoBannersUseCaseProvider(module, promoBannerRepositoryProvider);
  }

  public static GetPromoBannersUseCase provideInstance(
      PromoBannerModule module, PromoBannerRepository promoBannerRepository) {
    // Despite its name, providePromoBannerRepository returns the use case here. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePromoBannerRepository(promoBannerRepository));
  }
}

/*
 * Resolves a GetEvveToUseCase and a CanShowBannerUseCase and hands them to provideEvveTo to obtain
 * the GetNewBannerByPriorityUseCase that GetActualBannerUseCaseProvider consumes. If both are
 * wired to the same CanShowBannerUseCase provider, one get() on the actual-banner provider asks
 * that provider twice: once through this class and once directly.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;

/**
 * Supplies GetNewBannerByPriorityUseCase through provideEvveTo. It shares the
 * CanShowBannerUseCase type with GetActualBannerUseCaseProvider.
 */
public final class GetNewBannerByPriorityUseCaseProvider implements Factory<GetNewBannerByPriorityUseCase> {
  private final PromoBannerModule module;

  /**
   * Supplies the GetEvveToUseCase passed as provideEvveTo's first argument; it is resolved on
   * every get().
   */
  private final Provider<GetEvveToUseCase> evveToProvider;

  private final Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider;

  private GetNewBannerByPriorityUseCaseProvider(
      PromoBannerModule module,
      Provider<GetEvveToUseCase> evveToProvider,
      Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider) {
    this.module = module;
    this.evveToProvider = evveToProvider;
    this.canShowBannerUseCaseProvider = canShowBannerUseCaseProvider;
  }

  @Override
  public GetNewBannerByPriorityUseCase get() {
    // The slot banners are requested before the show check, matching provideEvveTo' parameter
    // order. Swapping the order would not compile, because the types differ.
    return provideInstance(module, evveToProvider.get(), canShowBannerUseCaseProvider.get());
  }

  /**
   * This is the only public way to build this factory.
   */
  public static GetNewBannerByPriorityUseCaseProvider create(
      PromoBannerModule module,
      Provider<GetEvveToUseCase> evveToProvider,
      Provider<CanShowBannerUseCase> canShowBannerUseCaseProvider) {
    return new GetNewBannerByPriorityUseCaseProvider(module, evveToProvider, canShowBannerUseCaseProvider);
  }

  /**
   * Can be called directly with both use cases in hand. A null from provideEvveTo throws a
   * NullPointerException instead of being returned.
   */
  public static GetNewBannerByPriorityUseCase provideInstance(
      PromoBannerModule module,
      GetEvveToUseCase getEvveToUseCase,
      CanShowBannerUseCase canShowBannerUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideEvveTo(getEvveToUseCase, canShowBannerUseCase));
  }
}

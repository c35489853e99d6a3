package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;

/**
 * Supplies GetNewBannerByPriorityUseCase through provideEvveTo. It shares the
 * CanShowBannerUseCase type with GetActualBannerUseCaseProvider.
 */
public final class GetNewBannerByPriorityUseCaseProvider implements d_2<GetNewBannerByPriorityUseCase> {
  private final PromoBannerModule module;

  private final j_2<GetEvveToUseCase> evveToProvider;

  private final j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider;

  private GetNewBannerByPriorityUseCaseProvider(
      PromoBannerModule module,
      j_2<GetEvveToUseCase> evveToProvider,
      j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider) {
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

  public static GetNewBannerByPriorityUseCaseProvider create(
      PromoBannerModule module,
      j_2<GetEvveToUseCase> evveToProvider,
      j_2<CanShowBannerUseCase> canShowBannerUseCaseProvider) {
    return new GetNewBannerByPriorityUseCaseProvider(module, evveToProvider, canShowBannerUseCaseProvider);
  }

  public static GetNewBannerByPriorityUseCase provideInstance(
      PromoBannerModule module,
      GetEvveToUseCase getEvveToUseCase,
      CanShowBannerUseCase canShowBannerUseCase) {
    return i_2.f(module.provideEvveTo(getEvveToUseCase, canShowBannerUseCase));
  }
}

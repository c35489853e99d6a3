package app.di.component;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.promo.GetPromoBannersUseCase;

import banner.interactor.GetEvveToUseCase;

public final class StatsUseCaseFactory implements d_2<GetEvveToUseCase> {
  private final PromoBannerModule component;

  private final j_2<GetPromoBannersUseCase> getPromoBannersUseCase;

  private StatsUseCaseFactory(PromoBannerModule component,
      j_2<GetPromoBannersUseCase> getPromoBannersUseCase) {
    this.component = component;
    this.getPromoBannersUseCase = getPromoBannersUseCase;
  }

  public static StatsUseCaseFactory create(PromoBannerModule component,
      j_2<GetPromoBannersUseCase> getPromoBannersUseCase) {
    return new StatsUseCaseFactory(component, getPromoBannersUseCase);
  }

  public static GetEvveToUseCase provideStatsUseCase(PromoBannerModule component,
      GetPromoBannersUseCase getPromoBannersUseCase) {
    // In the component, the banner module supplies GetPromoBannersUseCase here; each get()
    // resolves it again before the module method runs.
    return i_2.f(component.providePromoBannersProvider(getPromoBannersUseCase));
  }

  @Override
  public GetEvveToUseCase get() {
    return provideStatsUseCase(component, getPromoBannersUseCase.get());
  }
}

/*
 * Turns a GetPromoBannersUseCase into a GetEvveToUseCase via
 * PromoBannerModule.providePromoBannersProvider. The single dependency is resolved on each get(),
 * and the module is called again every time; nothing is cached here.
 */
package app.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.promo.GetPromoBannersUseCase;

import banner.interactor.GetEvveToUseCase;

public final class StatsUseCaseFactory implements Factory<GetEvveToUseCase> {
  private final PromoBannerModule component;

  private final Provider<GetPromoBannersUseCase> getPromoBannersUseCase;

  private StatsUseCaseFactory(PromoBannerModule component,
      Provider<GetPromoBannersUseCase> getPromoBannersUseCase) {
    this.component = component;
    this.getPromoBannersUseCase = getPromoBannersUseCase;
  }

  public static StatsUseCaseFactory create(PromoBannerModule component,
      Provider<GetPromoBannersUseCase> getPromoBannersUseCase) {
    return new StatsUseCaseFactory(component, getPromoBannersUseCase);
  }

  /**
   * A null from the module method throws NullPointerException. The static form lets callers pass a
   * use case they have already resolved.
   */
  public static GetEvveToUseCase provideStatsUseCase(PromoBannerModule component,
      GetPromoBannersUseCase getPromoBannersUseCase) {
    return Preconditions.checkNotNullFromProvides(component.providePromoBannersProvider(getPromoBannersUseCase));
  }

  @Override
  public GetEvveToUseCase get() {
    return provideStatsUseCase(component, getPromoBannersUseCase.get());
  }
}

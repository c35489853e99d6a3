/*
 * Factory for a PromoBannerResetUseCase that sits in this onboarding package but draws on
 * LauncherProvidersModule rather than OnBoardingModule, so its binding lives in that module. get
 * resolves the PromoBannerRepository and delegates to provideRouter.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.promo.PromoBannerResetUseCase;

import app.promo.model.PromoBannerRepository;
import di.providers.LauncherProvidersModule;

/**
 * Binds PromoBannerResetUseCase to LauncherProvidersModule.provideUpdatePromoBannersUseCase, which needs
 * only a PromoBannerRepository.
 */
public final class RouterFactory implements dagger.internal.Factory<PromoBannerResetUseCase> {
  private final LauncherProvidersModule component;

  private final Provider<PromoBannerRepository> stepProvider;

  private RouterFactory(LauncherProvidersModule component, Provider<PromoBannerRepository> stepProvider) {
    this.component = component;
    this.stepProvider = stepProvider;
  }

  public static RouterFactory create(LauncherProvidersModule component,
      Provider<PromoBannerRepository> stepProvider) {
    return new RouterFactory(component, stepProvider);
  }

  public static PromoBannerResetUseCase provideRouter(LauncherProvidersModule component,
      PromoBannerRepository step) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException. Nothing is
    // cached, so each get returns whatever the module produces anew.
    return Preconditions.checkNotNullFromProvides(component.provideUpdatePromoBannersUseCase(step));
  }

  @Override
  public PromoBannerResetUseCase get() {
    return provideRouter(component, stepProvider.get());
  }
}

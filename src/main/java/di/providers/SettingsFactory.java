package di.providers;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.promo.PromoBannerResetUseCase;
import app.promo.model.PromoBannerRepository;

/**
 * Builds PromoBannerResetUseCase from the module's provideUpdatePromoBannersUseCase.
 */
public final class SettingsFactory implements d_2<PromoBannerResetUseCase> {
  private final LauncherProvidersModule module;
  private final j_2<PromoBannerRepository> sourceProvider;

  private SettingsFactory(LauncherProvidersModule module,
      j_2<PromoBannerRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static SettingsFactory create(LauncherProvidersModule module,
      j_2<PromoBannerRepository> sourceProvider) {
    return new SettingsFactory(module, sourceProvider);
  }

  public static PromoBannerResetUseCase provideSettings(
      LauncherProvidersModule module, PromoBannerRepository source) {
    return i_2.f(module.provideUpdatePromoBannersUseCase(source));
  }

  @Override
  public PromoBannerResetUseCase get() {
    return provideSettings(module, sourceProvider.get());
  }
}

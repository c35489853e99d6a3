/*
 * Supplies PromoBannerResetUseCase through dependency injection. On each get() it reads the banner
 * repository from its provider and passes it to the module's factory method.
 */
package di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.promo.PromoBannerResetUseCase;
import app.promo.model.PromoBannerRepository;

public final class SettingsFactory implements Factory<PromoBannerResetUseCase> {
  private final LauncherProvidersModule module;
  private final Provider<PromoBannerRepository> sourceProvider;

  private SettingsFactory(LauncherProvidersModule module,
      Provider<PromoBannerRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static SettingsFactory create(LauncherProvidersModule module,
      Provider<PromoBannerRepository> sourceProvider) {
    return new SettingsFactory(module, sourceProvider);
  }

  public static PromoBannerResetUseCase provideSettings(
      LauncherProvidersModule module, PromoBannerRepository source) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUpdatePromoBannersUseCase(source));
  }

  @Override
  public PromoBannerResetUseCase get() {
    // The repository is resolved and the module called again for every request.
    return provideSettings(module, sourceProvider.get());
  }
}

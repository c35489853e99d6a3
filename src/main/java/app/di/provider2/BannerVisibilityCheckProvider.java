/*
 * Builds a BannerVisibilityCheck from PromoBannerModule's provideOnboardingBanner, feeding it a
 * GetUserUseCase, a GetDaysSinceProfileUseCase and a KeyValueStore. create stores the module and
 * three providers. get resolves them in that order and passes them to provideInstance, which
 * null-checks the module's result. The other providers in this package use PromoBannerModule the
 * same way.
 */
package app.di.provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import banner.check.BannerVisibilityCheck;

public final class BannerVisibilityCheckProvider implements Factory<BannerVisibilityCheck> {
  private final PromoBannerModule module;

  private final Provider<GetUserUseCase> userProvider;

  private final Provider<GetDaysSinceProfileUseCase> daysSinceProfileProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * The constructor only stores references, so a provider that would fail is not noticed until
   * get().
   */
  private BannerVisibilityCheckProvider(
      PromoBannerModule module,
      Provider<GetUserUseCase> userProvider,
      Provider<GetDaysSinceProfileUseCase> daysSinceProfileProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.daysSinceProfileProvider = daysSinceProfileProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public BannerVisibilityCheck get() {
    // Nothing is cached: every call goes through the module again.
    return provideInstance(module, userProvider.get(), daysSinceProfileProvider.get(), keyValueStoreProvider.get());
  }

  public static BannerVisibilityCheckProvider create(
      PromoBannerModule module,
      Provider<GetUserUseCase> userProvider,
      Provider<GetDaysSinceProfileUseCase> daysSinceProfileProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new BannerVisibilityCheckProvider(module, userProvider, daysSinceProfileProvider, keyValueStoreProvider);
  }

  public static BannerVisibilityCheck provideInstance(
      PromoBannerModule module,
      GetUserUseCase getUserUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase,
      KeyValueStore keyValueStore) {
    // A null from provideOnboardingBanner raises a NullPointerException here, so get() either
    // returns a check or throws.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingBanner(getUserUseCase, getDaysSinceProfileUseCase, keyValueStore));
  }
}

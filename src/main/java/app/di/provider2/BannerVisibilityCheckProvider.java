package app.di.provider2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import banner.check.BannerVisibilityCheck;

/**
 * Supplies BannerVisibilityCheck through provideOnboardingBanner, so that module method decides
 * which check is returned.
 */
public final class BannerVisibilityCheckProvider implements d_2<BannerVisibilityCheck> {
  private final PromoBannerModule module;

  private final j_2<GetUserUseCase> userProvider;

  private final j_2<GetDaysSinceProfileUseCase> daysSinceProfileProvider;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private BannerVisibilityCheckProvider(
      PromoBannerModule module,
      j_2<GetUserUseCase> userProvider,
      j_2<GetDaysSinceProfileUseCase> daysSinceProfileProvider,
      j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.daysSinceProfileProvider = daysSinceProfileProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public BannerVisibilityCheck get() {
    // The user, days-since-profile and key-value dependencies are requested on every get(), in
    // that order. That order must match the module parameters.
    return provideInstance(module, userProvider.get(), daysSinceProfileProvider.get(), keyValueStoreProvider.get());
  }

  public static BannerVisibilityCheckProvider create(
      PromoBannerModule module,
      j_2<GetUserUseCase> userProvider,
      j_2<GetDaysSinceProfileUseCase> daysSinceProfileProvider,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new BannerVisibilityCheckProvider(module, userProvider, daysSinceProfileProvider, keyValueStoreProvider);
  }

  public static BannerVisibilityCheck provideInstance(
      PromoBannerModule module,
      GetUserUseCase getUserUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase,
      KeyValueStore keyValueStore) {
    return i_2.f(module.provideOnboardingBanner(getUserUseCase, getDaysSinceProfileUseCase, keyValueStore));
  }
}

/*
 * Dagger factory that yields a PromoWorkScheduler by calling
 * BannerModule.providePromoWorkScheduler with the Application from its provider. create stores the
 * module and the provider once. Every get repeats the module call, and the factory keeps no
 * instance itself.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import promo2.PromoWorkScheduler;

/**
 * Supplies the PromoWorkScheduler built by BannerModule.providePromoWorkScheduler from the Application.
 */
public final class BannerModuleProvideSyncDelegateFactory implements Factory<PromoWorkScheduler> {
  private final BannerModule module;

  private final Provider<Application> applicationProvider;

  private BannerModuleProvideSyncDelegateFactory(
      BannerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * NullPointerException is thrown if the module hands back null.
   */
  @Override
  public PromoWorkScheduler get() {
    return Preconditions.checkNotNullFromProvides(
        module.providePromoWorkScheduler(applicationProvider.get()));
  }

  public static BannerModuleProvideSyncDelegateFactory create(
      BannerModule module, Provider<Application> applicationProvider) {
    return new BannerModuleProvideSyncDelegateFactory(module, applicationProvider);
  }

  /** Proxies {@link BannerModule#provideSyncDelegate(Application)}. */
  public static PromoWorkScheduler provideInstance(
      BannerModule instance, Application application) {
    // This makes the same call as get, for callers that already hold the Application.
    return Preconditions.checkNotNullFromProvides(instance.providePromoWorkScheduler(application));
  }
}

package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import promo2.PromoWorkScheduler;

/**
 * Supplies the PromoWorkScheduler built by BannerModule.providePromoWorkScheduler from the Application.
 */
public final class BannerModuleProvideSyncDelegateFactory implements d_2<PromoWorkScheduler> {
  private final BannerModule module;

  private final j_2<Application> applicationProvider;

  private BannerModuleProvideSyncDelegateFactory(
      BannerModule module, j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each get() reads the application provider and runs the module method again.
   */
  @Override
  public PromoWorkScheduler get() {
    return i_2.f(
        module.providePromoWorkScheduler(applicationProvider.get()));
  }

  public static BannerModuleProvideSyncDelegateFactory create(
      BannerModule module, j_2<Application> applicationProvider) {
    return new BannerModuleProvideSyncDelegateFactory(module, applicationProvider);
  }

  /** Proxies {@link BannerModule#provideSyncDelegate(Application)}. */
  public static PromoWorkScheduler provideInstance(
      BannerModule instance, Application application) {
    return i_2.f(instance.providePromoWorkScheduler(application));
  }
}

package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import sync.cache.ContentCache;

/**
 * Supplies the ContentCache built by BannerModule.provideBannerFileCache from the Application.
 */
public final class BannerModuleProvideBannerCacheFactory implements d_2<ContentCache> {
  private final BannerModule module;

  private final j_2<Application> applicationProvider;

  private BannerModuleProvideBannerCacheFactory(BannerModule module, j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every get() reads the application provider and runs the module method anew.
   */
  @Override
  public ContentCache get() {
    return i_2.f(module.provideBannerFileCache(applicationProvider.get()));
  }

  public static BannerModuleProvideBannerCacheFactory create(
      BannerModule module, j_2<Application> applicationProvider) {
    return new BannerModuleProvideBannerCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link BannerModule#provideBannerCache(Application)}. */
  public static ContentCache provideInstance(BannerModule instance, Application application) {
    return i_2.f(instance.provideBannerFileCache(application));
  }
}

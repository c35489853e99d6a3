/*
 * Dagger factory for the banner ContentCache, built by BannerModule.provideBannerFileCache. The
 * graph gives create the module and an Application provider. The class keeps no instance between
 * calls, so every get asks for the Application again and re-runs the module method.
 * provideInstance makes the same call with an Application the caller already has.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import sync.cache.ContentCache;

/**
 * Supplies the ContentCache built by BannerModule.provideBannerFileCache from the Application.
 */
public final class BannerModuleProvideBannerCacheFactory implements Factory<ContentCache> {
  private final BannerModule module;

  private final Provider<Application> applicationProvider;

  private BannerModuleProvideBannerCacheFactory(BannerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * If the module returns null instead of a cache, checkNotNullFromProvides throws
   * NullPointerException, so the injection site never receives null.
   */
  @Override
  public ContentCache get() {
    return Preconditions.checkNotNullFromProvides(module.provideBannerFileCache(applicationProvider.get()));
  }

  public static BannerModuleProvideBannerCacheFactory create(
      BannerModule module, Provider<Application> applicationProvider) {
    return new BannerModuleProvideBannerCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link BannerModule#provideBannerCache(Application)}. */
  public static ContentCache provideInstance(BannerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerFileCache(application));
  }
}

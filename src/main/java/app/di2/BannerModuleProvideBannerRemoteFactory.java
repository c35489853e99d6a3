/*
 * Wires the banner ContentSource into the Dagger graph. create captures BannerModule plus
 * providers for ApiService and GetDaysSinceProfileUseCase. get asks both providers and calls
 * provideBannerSource with their values in that order. No result is kept, so each get yields
 * whatever the module builds on that call. provideInstance is the static route for callers that
 * already hold the two dependencies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.api.ApiService;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sync.cache.ContentSource;

/**
 * Supplies the ContentSource built by BannerModule.provideBannerSource from ApiService and
 * GetDaysSinceProfileUseCase.
 */
public final class BannerModuleProvideBannerRemoteFactory implements Factory<ContentSource> {
  private final BannerModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private BannerModuleProvideBannerRemoteFactory(
      BannerModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.getDaysSinceProfileUseCaseProvider = getDaysSinceProfileUseCaseProvider;
  }

  /**
   * Both providers are queried on every call, left to right, before the module method runs. A null
   * ContentSource fails fast with NullPointerException.
   */
  @Override
  public ContentSource get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideBannerSource(apiServiceProvider.get(), getDaysSinceProfileUseCaseProvider.get()));
  }

  /**
   * This is the only way to build the factory, since the constructor is private, and no argument
   * is checked for null here.
   */
  public static BannerModuleProvideBannerRemoteFactory create(
      BannerModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new BannerModuleProvideBannerRemoteFactory(module, apiServiceProvider, getDaysSinceProfileUseCaseProvider);
  }

  /** Proxies {@link BannerModule#provideBannerRemote(ApiService, GetDaysSinceProfileUseCase)}. */
  public static ContentSource provideInstance(
      BannerModule instance,
      ApiService apiService,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerSource(apiService, getDaysSinceProfileUseCase));
  }
}

package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.data.api.ApiService;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sync.cache.ContentSource;

/**
 * Supplies the ContentSource built by BannerModule.provideBannerSource from ApiService and
 * GetDaysSinceProfileUseCase.
 */
public final class BannerModuleProvideBannerRemoteFactory implements d_2<ContentSource> {
  private final BannerModule module;

  private final j_2<ApiService> apiServiceProvider;

  private final j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private BannerModuleProvideBannerRemoteFactory(
      BannerModule module,
      j_2<ApiService> apiServiceProvider,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.getDaysSinceProfileUseCaseProvider = getDaysSinceProfileUseCaseProvider;
  }

  /**
   * On each get() the ApiService provider is read first, then the use case provider, and the
   * module method runs again.
   */
  @Override
  public ContentSource get() {
    return i_2.f(
        module.provideBannerSource(apiServiceProvider.get(), getDaysSinceProfileUseCaseProvider.get()));
  }

  /**
   * create stores the providers only; none is read until get().
   */
  public static BannerModuleProvideBannerRemoteFactory create(
      BannerModule module,
      j_2<ApiService> apiServiceProvider,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new BannerModuleProvideBannerRemoteFactory(module, apiServiceProvider, getDaysSinceProfileUseCaseProvider);
  }

  /** Proxies {@link BannerModule#provideBannerRemote(ApiService, GetDaysSinceProfileUseCase)}. */
  public static ContentSource provideInstance(
      BannerModule instance,
      ApiService apiService,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return i_2.f(instance.provideBannerSource(apiService, getDaysSinceProfileUseCase));
  }
}

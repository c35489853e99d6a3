package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.auth.jwt.TokenService;
import app.content2.TrackEventUseCase;
import app.data.api.ApiService;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies ApiService through NetworkModule.provideApiService.
 */
public final class NetworkModuleProvideApiServiceFactory implements d_2<ApiService> {
  private final NetworkModule module;

  private final j_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final j_2<ConnectionPool> connectionPoolProvider;

  /**
   * Despite its name, this field holds the TokenService provider, passed third to
   * provideApiService.
   */
  private final j_2<TokenService> cookieProvider;

  /**
   * Despite its name, this field holds the TrackEventUseCase provider, passed fourth to
   * provideApiService.
   */
  private final j_2<TrackEventUseCase> domainProvider;

  private NetworkModuleProvideApiServiceFactory(
      NetworkModule module,
      j_2<HttpLoggingInterceptor> loggingInterceptorProvider,
      j_2<ConnectionPool> connectionPoolProvider,
      j_2<TokenService> cookieProvider,
      j_2<TrackEventUseCase> domainProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.cookieProvider = cookieProvider;
    this.domainProvider = domainProvider;
  }

  /**
   * Each get() calls provideApiService again, which builds a new OkHttpClient and Retrofit
   * instance; nothing here keeps the result.
   */
  @Override
  public ApiService get() {
    return i_2.f(
        module.provideApiService(
            loggingInterceptorProvider.get(),
            connectionPoolProvider.get(),
            cookieProvider.get(),
            domainProvider.get()));
  }

  public static NetworkModuleProvideApiServiceFactory create(
      NetworkModule module,
      j_2<HttpLoggingInterceptor> loggingInterceptorProvider,
      j_2<ConnectionPool> connectionPoolProvider,
      j_2<TokenService> cookieProvider,
      j_2<TrackEventUseCase> domainProvider) {
    return new NetworkModuleProvideApiServiceFactory(
        module, loggingInterceptorProvider, connectionPoolProvider, cookieProvider, domainProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideApiService(HttpLoggingInterceptor, ConnectionPool,
   * TokenService, TrackEventUseCase)}.
   */
  public static ApiService provideInstance(
      NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      ConnectionPool connectionPool,
      TokenService sessionManager,
      TrackEventUseCase trackEventUseCase) {
    return i_2.f(
        instance.provideApiService(
            httpLoggingInterceptor, connectionPool, sessionManager, trackEventUseCase));
  }
}

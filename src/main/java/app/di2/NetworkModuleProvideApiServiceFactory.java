/*
 * Dagger factory that supplies ApiService by calling NetworkModule.provideApiService with four
 * values from providers: the logging interceptor, the connection pool, the TokenService and the
 * TrackEventUseCase. create records the module and the providers. Each get resolves all four
 * afresh and calls the module, which builds a new Retrofit client on every call. provideInstance
 * takes values that are already resolved.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.jwt.TokenService;
import app.content2.TrackEventUseCase;
import app.data.api.ApiService;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModuleProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  /**
   * Holds the TokenService, passed third to provideApiService.
   */
  private final Provider<TokenService> cookieProvider;

  /**
   * Holds the TrackEventUseCase, passed fourth.
   */
  private final Provider<TrackEventUseCase> domainProvider;

  private NetworkModuleProvideApiServiceFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<TokenService> cookieProvider,
      Provider<TrackEventUseCase> domainProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.cookieProvider = cookieProvider;
    this.domainProvider = domainProvider;
  }

  /**
   * Providers are asked left to right. Because the module creates a new client and Retrofit on
   * each call, repeated calls here yield distinct ApiService objects. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  @Override
  public ApiService get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideApiService(
            loggingInterceptorProvider.get(),
            connectionPoolProvider.get(),
            cookieProvider.get(),
            domainProvider.get()));
  }

  public static NetworkModuleProvideApiServiceFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<TokenService> cookieProvider,
      Provider<TrackEventUseCase> domainProvider) {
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
    // This is for callers holding the four values already, with the TokenService arriving under
    // the name sessionManager.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiService(
            httpLoggingInterceptor, connectionPool, sessionManager, trackEventUseCase));
  }
}

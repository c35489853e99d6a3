/*
 * Dagger factory whose get pulls three inputs from their providers and passes them, in the order
 * interceptor, pool, TrackEventUseCase, to the module. The static provideHttpClient lets callers
 * that already hold all three build the service without the providers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.data.api.BasicApiService;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the BasicApiService through NetworkModule.provideBasicApiService from a logging interceptor, a
 * connection pool and a TrackEventUseCase.
 */
public final class ProvideHttpClientFactory implements Factory<BasicApiService> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  /**
   * Supplies the TrackEventUseCase, the third argument to provideBasicApiService.
   */
  private final Provider<TrackEventUseCase> dispatcherProvider;

  private ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    return new ProvideHttpClientFactory(module, loggingInterceptorProvider, connectionPoolProvider, dispatcherProvider);
  }

  public static BasicApiService provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, ConnectionPool connectionPool,
      TrackEventUseCase dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if provideBasicApiService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasicApiService(loggingInterceptor, connectionPool, dispatcher));
  }

  @Override
  public BasicApiService get() {
    // Each call resolves all three providers afresh, so whether the interceptor, pool or use case
    // is reused depends on how those providers are bound.
    return provideHttpClient(module, loggingInterceptorProvider.get(), connectionPoolProvider.get(), dispatcherProvider.get());
  }
}

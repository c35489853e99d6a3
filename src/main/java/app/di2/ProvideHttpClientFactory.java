package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.data.api.BasicApiService;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the BasicApiService through NetworkModule.provideBasicApiService from a logging interceptor, a
 * connection pool and a TrackEventUseCase.
 */
public final class ProvideHttpClientFactory implements d_2<BasicApiService> {
  private final NetworkModule module;

  private final j_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final j_2<ConnectionPool> connectionPoolProvider;

  /**
   * This field is named dispatcherProvider, but it yields a TrackEventUseCase, not an OkHttp
   * dispatcher.
   */
  private final j_2<TrackEventUseCase> dispatcherProvider;

  private ProvideHttpClientFactory(NetworkModule module,
      j_2<HttpLoggingInterceptor> loggingInterceptorProvider,
      j_2<ConnectionPool> connectionPoolProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      j_2<HttpLoggingInterceptor> loggingInterceptorProvider,
      j_2<ConnectionPool> connectionPoolProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    return new ProvideHttpClientFactory(module, loggingInterceptorProvider, connectionPoolProvider, dispatcherProvider);
  }

  public static BasicApiService provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, ConnectionPool connectionPool,
      TrackEventUseCase dispatcher) {
    return i_2.f(instance.provideBasicApiService(loggingInterceptor, connectionPool, dispatcher));
  }

  @Override
  public BasicApiService get() {
    // Arguments go in the module method's order: interceptor, pool, then use case. Nothing is kept
    // between calls.
    return provideHttpClient(module, loggingInterceptorProvider.get(), connectionPoolProvider.get(), dispatcherProvider.get());
  }
}

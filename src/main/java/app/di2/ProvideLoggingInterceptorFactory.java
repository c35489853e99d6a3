package app.di2;

import ah0.d_2;
import ah0.i_2;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the OkHttp HttpLoggingInterceptor as NetworkModule configures it. This factory adds no
 * settings of its own.
 */
public final class ProvideLoggingInterceptorFactory implements d_2<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    return i_2.f(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No interceptor is kept here, so each call asks the module again.
    return provideLoggingInterceptor(module);
  }
}

/*
 * Dagger factory with no provider inputs that supplies an OkHttp HttpLoggingInterceptor by calling
 * NetworkModule.provideHttpLoggingInterceptor on the module it holds.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // Throws NullPointerException if the module returns null instead of an interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }
}

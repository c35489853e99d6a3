/*
 * Supplies the payment API object for Dagger injection. Each get() call pulls an HttpClient, an
 * OkHttpClient and a FailureMapper from the three stored providers and passes them to
 * SbpModule.providePaymentApi.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import okhttp3.OkHttpClient;
import ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper;
import ru.evtatia.sdk.kassa.payments.http.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentApiProvider implements Factory {
  public final Provider httpClientProvider;

  public final Provider okHttpClientProvider;

  public final Provider failureMapperProvider;

  /**
   * The SbpModule argument is not stored, because providePaymentApi is called statically; only the
   * three providers are kept.
   */
  public PaymentApiProvider(SbpModule module, Provider httpClientProvider,
      Provider okHttpClientProvider,
      Provider failureMapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.failureMapperProvider = failureMapperProvider;
  }

  @Override
  public final Object get() {
    // Throws if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(SbpModule.providePaymentApi((HttpClient) httpClientProvider.get(),
        (OkHttpClient) okHttpClientProvider.get(), (FailureMapper) failureMapperProvider.get()));
  }
}

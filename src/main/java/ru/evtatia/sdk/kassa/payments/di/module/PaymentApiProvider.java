package ru.evtatia.sdk.kassa.payments.di.module;

import okhttp3.OkHttpClient;
import ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper;
import ru.evtatia.sdk.kassa.payments.http.HttpClient;
import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

public final class PaymentApiProvider implements d_2 {
  public final j_2 httpClientProvider;

  public final j_2 okHttpClientProvider;

  public final j_2 failureMapperProvider;

  public PaymentApiProvider(SbpModule module, j_2 httpClientProvider,
      j_2 okHttpClientProvider,
      j_2 failureMapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.failureMapperProvider = failureMapperProvider;
  }

  @Override
  public final Object get() {
    // Each call reads all three dependencies again, in argument order, and passes them to the
    // static SbpModule.providePaymentApi. A dependency of the wrong type throws ClassCastException
    // at its cast.
    return i_2.f(SbpModule.providePaymentApi((HttpClient) httpClientProvider.get(),
        (OkHttpClient) okHttpClientProvider.get(), (FailureMapper) failureMapperProvider.get()));
  }
}

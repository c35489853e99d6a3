package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.api.JacksonBaseObjectMapperKt;
import ru.evtatia.sdk.kassa.payments.api.failures.DefaultFailureMapper;
import yh0.d_2;
import yh0.i_2;

public final class FailureMapperProvider implements d_2 {

  public FailureMapperProvider(GsonModule module) {
  }

  @Override
  public final Object get() {
    // Every get() builds a new DefaultFailureMapper around the shared Jackson base object mapper.
    return i_2.f(new DefaultFailureMapper(JacksonBaseObjectMapperKt.getJacksonBaseObjectMapper()));
  }
}

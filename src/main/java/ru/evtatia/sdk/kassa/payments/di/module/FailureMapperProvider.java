/*
 * Builds a new DefaultFailureMapper around the Jackson base object mapper on every get() call and
 * checks it is non-null before returning it; the GsonModule argument is ignored.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.api.JacksonBaseObjectMapperKt;
import ru.evtatia.sdk.kassa.payments.api.failures.DefaultFailureMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FailureMapperProvider implements Factory {

  public FailureMapperProvider(GsonModule module) {
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(new DefaultFailureMapper(JacksonBaseObjectMapperKt.getJacksonBaseObjectMapper()));
  }
}

/*
 * Creates a new TmxService on every get() call and checks it is non-null; the GsonModule argument
 * is unused.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.tmx.TmxService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmxProvider implements Factory {

  public TmxProvider(GsonModule module) {
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(new TmxService());
  }
}

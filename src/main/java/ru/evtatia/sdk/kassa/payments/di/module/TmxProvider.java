package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.tmx.TmxService;
import yh0.d_2;
import yh0.i_2;

public final class TmxProvider implements d_2 {

  public TmxProvider(GsonModule module) {
  }

  @Override
  public final Object get() {
    // A new TmxService instance is created each time get() runs.
    return i_2.f(new TmxService());
  }
}

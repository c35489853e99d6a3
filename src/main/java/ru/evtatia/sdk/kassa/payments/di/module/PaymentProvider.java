package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.payment.PaymentStore;
import yh0.d_2;
import yh0.i_2;

public final class PaymentProvider implements d_2 {

  public PaymentProvider(PaymentModule module) {
  }

  @Override
  public final Object get() {
    // A new PaymentStore is constructed on every get() call, before i_2.f.
    return i_2.f(new PaymentStore());
  }
}

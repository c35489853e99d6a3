package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListStore;
import yh0.d_2;
import yh0.i_2;

public final class PaymentOptionListProvider implements d_2 {

  public PaymentOptionListProvider(PaymentModule module) {
  }

  @Override
  public final Object get() {
    // Constructs a fresh PaymentOptionListStore on each get() call, never reusing one.
    return i_2.f(new PaymentOptionListStore());
  }
}

package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.payment.PaymentStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProvider implements Factory {

  public PaymentProvider(PaymentModule module) {
  }

  @Override
  public final Object get() {
    // A new PaymentStore is constructed on every get() call, before Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(new PaymentStore());
  }
}

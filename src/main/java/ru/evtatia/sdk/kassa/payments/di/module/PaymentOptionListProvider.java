/*
 * Creates a fresh PaymentOptionListStore on every get() call, so each request gets its own
 * instance; the PaymentModule argument is unused.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentOptionListProvider implements Factory {

  public PaymentOptionListProvider(PaymentModule module) {
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(new PaymentOptionListStore());
  }
}

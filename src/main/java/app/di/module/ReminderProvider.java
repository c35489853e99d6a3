/*
 * Builds the trial-cancelled offer use case by passing the cancelled-sale use case to the module's
 * factory and rejecting a null result with Preconditions.checkNotNullFromProvides.
 */
package app.di.module;

import dagger.internal.Preconditions;
import app.offer.GetTrialCancelledOfferUseCase;
import zennonix.TrialCancelledSaleUseCase;

public final class ReminderProvider {
  public static GetTrialCancelledOfferUseCase provide(OfferUseCaseModule instance,
      TrialCancelledSaleUseCase cancelledSaleUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTrialCancelledOfferUseCase(cancelledSaleUseCase));
  }
}

package app.di.module;

import dagger.internal.Preconditions;
import zennonix.TrialCancelledSaleUseCase;
import zennonix.TrialCancelledWindowUseCase;

public final class ScheduleProvider {
  /**
   * The window use case goes to the module unchanged; the module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static TrialCancelledSaleUseCase provide(OfferUseCaseModule instance,
      TrialCancelledWindowUseCase cancelledAtUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentTrialCancelledSaleUseCase(cancelledAtUseCase));
  }
}

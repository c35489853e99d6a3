package app.di.module;

import ah0.i_2;
import zennonix.TrialCancelledSaleUseCase;
import zennonix.TrialCancelledWindowUseCase;

public final class ScheduleProvider {
  /**
   * The window use case goes to the module unchanged; the module's result is passed through i_2.f.
   */
  public static TrialCancelledSaleUseCase provide(OfferUseCaseModule instance,
      TrialCancelledWindowUseCase cancelledAtUseCase) {
    return i_2.f(instance.provideGetCurrentTrialCancelledSaleUseCase(cancelledAtUseCase));
  }
}

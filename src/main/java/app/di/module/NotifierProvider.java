package app.di.module;

import ah0.i_2;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sales.ActiveSaleFinder;

public final class NotifierProvider {
  /**
   * The three dependencies go to the module in the order its factory method declares them; the
   * result is passed through i_2.f.
   */
  public static GetEvbeLiaUseCase provide(OfferUseCaseModule instance,
      ActiveSaleFinder getCurrentHolidaySaleUseCase,
      GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return i_2.f(instance.provideEvbeLiaUseCase(getCurrentHolidaySaleUseCase, getTrialCancelledOfferUseCase, getDaysSinceProfileUseCase));
  }
}

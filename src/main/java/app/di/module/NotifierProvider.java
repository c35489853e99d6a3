package app.di.module;

import dagger.internal.Preconditions;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sales.ActiveSaleFinder;

public final class NotifierProvider {
  /**
   * The three dependencies go to the module in the order its factory method declares them; the
   * result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static GetEvbeLiaUseCase provide(OfferUseCaseModule instance,
      ActiveSaleFinder getCurrentHolidaySaleUseCase,
      GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvbeLiaUseCase(getCurrentHolidaySaleUseCase, getTrialCancelledOfferUseCase, getDaysSinceProfileUseCase));
  }
}

package app.module.provider;

import app.onboarding4.GetDaysSinceProfileDateAction;

import di.Guards;
import di.SupplierComponent;

import holidaysale.CurrentHolidaySaleUseCase;

import offer.EvbeLiaUseCase;
import offer.TrialCancelledOfferUseCase;

public final class ProvideEvbeLiaUseCaseFactory implements SupplierComponent<EvbeLiaUseCase> {
    /**
     * Top of the trial-cancel chain. TrialCancelledOfferUseCase needs
     * GetTrialCancelledSaleAtDateUseCase, which needs GetNextTrialCancelledSaleUseCase.
     */
    public static EvbeLiaUseCase provide(ProviderModule module,
            CurrentHolidaySaleUseCase currentHolidaySaleUseCase, TrialCancelledOfferUseCase trialCancelledOfferUseCase,
            GetDaysSinceProfileDateAction getDaysSinceProfileDateAction) {
        return Guards.checkNotNull(module.provideEvbeLiaUseCase(currentHolidaySaleUseCase,
                trialCancelledOfferUseCase, getDaysSinceProfileDateAction));
    }
}

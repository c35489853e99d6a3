/*
 * Builds an EvbeLiaUseCase by passing three inputs straight to ProviderModule: the current
 * holiday-sale use case, the trial-cancelled offer use case and the days-since-profile-date
 * action. If the module returns null, checkNotNull throws NullPointerException instead of handing
 * the null on.
 */
package app.module.provider;

import app.onboarding4.GetDaysSinceProfileDateAction;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import holidaysale.CurrentHolidaySaleUseCase;

import offer.EvbeLiaUseCase;
import offer.TrialCancelledOfferUseCase;

public final class ProvideEvbeLiaUseCaseFactory implements Factory<EvbeLiaUseCase> {
    public static EvbeLiaUseCase provide(ProviderModule module,
            CurrentHolidaySaleUseCase currentHolidaySaleUseCase, TrialCancelledOfferUseCase trialCancelledOfferUseCase,
            GetDaysSinceProfileDateAction getDaysSinceProfileDateAction) {
        return Preconditions.checkNotNull(module.provideEvbeLiaUseCase(currentHolidaySaleUseCase,
                trialCancelledOfferUseCase, getDaysSinceProfileDateAction));
    }
}

/*
 * Lets ProviderModule build a TrialCancelledOfferUseCase, the next step in a chain that runs from
 * GetNextTrialCancelledSaleUseCase through GetTrialCancelledSaleAtDateUseCase to this offer. The
 * static call returns the module's object or throws on null.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import offer.TrialCancelledOfferUseCase;

import zennonix.GetTrialCancelledSaleAtDateUseCase;

public final class ProvideTrialCancelledOfferUseCaseFactory implements Factory<TrialCancelledOfferUseCase> {
    /**
     * Depends on GetTrialCancelledSaleAtDateUseCase and is itself an input to EvbeLiaUseCase.
     */
    public static TrialCancelledOfferUseCase provide(ProviderModule module,
            GetTrialCancelledSaleAtDateUseCase getTrialCancelledSaleAtDateUseCase) {
        return Preconditions.checkNotNull(module.provideTrialCancelledOfferUseCase(getTrialCancelledSaleAtDateUseCase));
    }
}

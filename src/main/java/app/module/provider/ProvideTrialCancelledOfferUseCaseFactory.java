package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import offer.TrialCancelledOfferUseCase;

import zennonix.GetTrialCancelledSaleAtDateUseCase;

public final class ProvideTrialCancelledOfferUseCaseFactory implements SupplierComponent<TrialCancelledOfferUseCase> {
    /**
     * Depends on GetTrialCancelledSaleAtDateUseCase and is itself an input to EvbeLiaUseCase.
     */
    public static TrialCancelledOfferUseCase provide(ProviderModule module,
            GetTrialCancelledSaleAtDateUseCase getTrialCancelledSaleAtDateUseCase) {
        return Guards.checkNotNull(module.provideTrialCancelledOfferUseCase(getTrialCancelledSaleAtDateUseCase));
    }
}

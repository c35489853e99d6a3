package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import zennonix.GetNextTrialCancelledSaleUseCase;
import zennonix.GetTrialCancelledSaleAtDateUseCase;

public final class ProvideGetTrialCancelledSaleAtDateUseCaseFactory implements SupplierComponent<GetTrialCancelledSaleAtDateUseCase> {
    /**
     * Needs a GetNextTrialCancelledSaleUseCase, so that use case must be provided before this one.
     */
    public static GetTrialCancelledSaleAtDateUseCase provide(ProviderModule module,
            GetNextTrialCancelledSaleUseCase getNextTrialCancelledSaleUseCase) {
        return Guards.checkNotNull(module.provideGetTrialCancelledSaleAtDateUseCase(getNextTrialCancelledSaleUseCase));
    }
}

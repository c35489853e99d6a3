package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import storage.Storage;

import zennonix.SetTrialCancelledAtUseCase;

public final class ProvideSetTrialCancelledAtUseCaseFactory implements SupplierComponent<SetTrialCancelledAtUseCase> {
    /**
     * Write counterpart of GetTrialCancelledAtUseCase. Both feed GetNextTrialCancelledSaleUseCase.
     */
    public static SetTrialCancelledAtUseCase provide(ProviderModule module, Storage storage) {
        return Guards.checkNotNull(module.provideSetTrialCancelledAtUseCase(storage));
    }
}

package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import storage.Storage;

import zennonix.GetTrialCancelledAtUseCase;

public final class ProvideGetTrialCancelledAtUseCaseFactory implements SupplierComponent<GetTrialCancelledAtUseCase> {
    /**
     * Reads side. SetTrialCancelledAtUseCase is built from Storage in the same way.
     */
    public static GetTrialCancelledAtUseCase provide(ProviderModule module, Storage storage) {
        return Guards.checkNotNull(module.provideGetTrialCancelledAtUseCase(storage));
    }
}

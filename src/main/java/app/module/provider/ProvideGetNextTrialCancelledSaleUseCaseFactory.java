package app.module.provider;

import app.onboarding4.GetProfileUseCase;

import di.Guards;
import di.SupplierComponent;

import zennonix.GetNextTrialCancelledSaleUseCase;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;

public final class ProvideGetNextTrialCancelledSaleUseCaseFactory implements SupplierComponent<GetNextTrialCancelledSaleUseCase> {
    /**
     * Base of the trial-cancel chain above storage. The get and set use cases it receives are both
     * built from a Storage.
     */
    public static GetNextTrialCancelledSaleUseCase provide(ProviderModule module,
            GetProfileUseCase getProfileUseCase, GetTrialCancelledAtUseCase getTrialCancelledAtUseCase,
            SetTrialCancelledAtUseCase setTrialCancelledAtUseCase) {
        return Guards.checkNotNull(module.provideGetNextTrialCancelledSaleUseCase(getProfileUseCase,
                getTrialCancelledAtUseCase, setTrialCancelledAtUseCase));
    }
}

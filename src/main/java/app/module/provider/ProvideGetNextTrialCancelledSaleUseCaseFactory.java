/*
 * Creates a GetNextTrialCancelledSaleUseCase by passing three collaborators to ProviderModule in
 * the order its method declares them: the profile use case, then the getter and the setter for the
 * trial-cancelled time. A null result raises an exception instead of being returned.
 */
package app.module.provider;

import app.onboarding4.GetProfileUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import zennonix.GetNextTrialCancelledSaleUseCase;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;

public final class ProvideGetNextTrialCancelledSaleUseCaseFactory implements Factory<GetNextTrialCancelledSaleUseCase> {
    public static GetNextTrialCancelledSaleUseCase provide(ProviderModule module,
            GetProfileUseCase getProfileUseCase, GetTrialCancelledAtUseCase getTrialCancelledAtUseCase,
            SetTrialCancelledAtUseCase setTrialCancelledAtUseCase) {
        return Preconditions.checkNotNull(module.provideGetNextTrialCancelledSaleUseCase(getProfileUseCase,
                getTrialCancelledAtUseCase, setTrialCancelledAtUseCase));
    }
}

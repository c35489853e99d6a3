/*
 * Gets a GetTrialCancelledSaleAtDateUseCase from ProviderModule, built from a
 * GetNextTrialCancelledSaleUseCase, so that use case must exist first. If the module returns null,
 * checkNotNull throws NullPointerException.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import zennonix.GetNextTrialCancelledSaleUseCase;
import zennonix.GetTrialCancelledSaleAtDateUseCase;

public final class ProvideGetTrialCancelledSaleAtDateUseCaseFactory implements Factory<GetTrialCancelledSaleAtDateUseCase> {
    public static GetTrialCancelledSaleAtDateUseCase provide(ProviderModule module,
            GetNextTrialCancelledSaleUseCase getNextTrialCancelledSaleUseCase) {
        return Preconditions.checkNotNull(module.provideGetTrialCancelledSaleAtDateUseCase(getNextTrialCancelledSaleUseCase));
    }
}

/*
 * Asks ProviderModule for a GetTrialCancelledAtUseCase built on the given Storage. The setter's
 * factory takes the same Storage type, and a null result throws here.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import storage.Storage;

import zennonix.GetTrialCancelledAtUseCase;

public final class ProvideGetTrialCancelledAtUseCaseFactory implements Factory<GetTrialCancelledAtUseCase> {
    public static GetTrialCancelledAtUseCase provide(ProviderModule module, Storage storage) {
        return Preconditions.checkNotNull(module.provideGetTrialCancelledAtUseCase(storage));
    }
}

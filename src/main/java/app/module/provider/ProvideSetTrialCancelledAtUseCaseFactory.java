/*
 * Gets a SetTrialCancelledAtUseCase from ProviderModule using Storage, the same type the getter's
 * factory takes. A null result from the module throws.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import storage.Storage;

import zennonix.SetTrialCancelledAtUseCase;

public final class ProvideSetTrialCancelledAtUseCaseFactory implements Factory<SetTrialCancelledAtUseCase> {
    public static SetTrialCancelledAtUseCase provide(ProviderModule module, Storage storage) {
        return Preconditions.checkNotNull(module.provideSetTrialCancelledAtUseCase(storage));
    }
}

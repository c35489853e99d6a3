/*
 * Gets a CurrentHolidaySaleUseCase from ProviderModule through one static call; if the module
 * returns null, Preconditions.checkNotNull throws instead of passing it on.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import holidaysale.CurrentHolidaySaleUseCase;

public final class ProvideCurrentHolidaySaleUseCaseFactory implements Factory<CurrentHolidaySaleUseCase> {
    public static CurrentHolidaySaleUseCase provide(ProviderModule module) {
        return Preconditions.checkNotNull(module.provideCurrentHolidaySaleUseCase());
    }
}

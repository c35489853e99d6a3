/*
 * Returns ProviderModule's HolidaySaleRepository, which needs no inputs; checkNotNull turns a null
 * from the module into a NullPointerException.
 */
package app.module.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import holidaysale.HolidaySaleRepository;

public final class ProvideHolidaySaleRepositoryFactory implements Factory<HolidaySaleRepository> {
    public static HolidaySaleRepository provide(ProviderModule module) {
        return Preconditions.checkNotNull(module.provideHolidaySaleRepository());
    }
}

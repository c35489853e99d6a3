package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import holidaysale.HolidaySaleRepository;

public final class ProvideHolidaySaleRepositoryFactory implements SupplierComponent<HolidaySaleRepository> {
    /**
     * Takes nothing but the module, and nothing is cached between calls.
     */
    public static HolidaySaleRepository provide(ProviderModule module) {
        return Guards.checkNotNull(module.provideHolidaySaleRepository());
    }
}

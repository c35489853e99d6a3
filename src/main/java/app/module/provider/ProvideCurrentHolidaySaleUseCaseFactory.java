package app.module.provider;

import di.Guards;
import di.SupplierComponent;

import holidaysale.CurrentHolidaySaleUseCase;

public final class ProvideCurrentHolidaySaleUseCaseFactory implements SupplierComponent<CurrentHolidaySaleUseCase> {
    /**
     * Stateless. Each call asks the module again, and nothing is cached.
     */
    public static CurrentHolidaySaleUseCase provide(ProviderModule module) {
        return Guards.checkNotNull(module.provideCurrentHolidaySaleUseCase());
    }
}

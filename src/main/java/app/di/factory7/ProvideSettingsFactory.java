/*
 * Supplies a RenewSaleActiveCheck by handing an IsRenewSaleShownUseCase to
 * UseCaseModule.provideCanShowRenewPayWall. get() resolves the provider and delegates to the
 * static provideSettings. ProvideSyncFactory takes the resulting type as its input.
 */
package app.di.factory7;

import app.offer.RenewSaleActiveCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import session3.IsRenewSaleShownUseCase;

public final class ProvideSettingsFactory implements Factory<RenewSaleActiveCheck> {
    private final UseCaseModule module;

    private final Provider<IsRenewSaleShownUseCase> provider;

    private ProvideSettingsFactory(UseCaseModule module,
            Provider<IsRenewSaleShownUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideSettingsFactory create(UseCaseModule module,
            Provider<IsRenewSaleShownUseCase> provider) {
        return new ProvideSettingsFactory(module, provider);
    }

    public static RenewSaleActiveCheck provideSettings(UseCaseModule instance,
            IsRenewSaleShownUseCase provider) {
        // Throws NullPointerException if the module returns null, so the result reaches consumers
        // only when it is non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideCanShowRenewPayWall(provider));
    }

    @Override
    public RenewSaleActiveCheck get() {
        return provideSettings(module, provider.get());
    }
}

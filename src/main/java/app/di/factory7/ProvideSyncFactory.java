/*
 * Supplies a CanShowBannerUseCase by passing a RenewSaleActiveCheck, the type
 * ProvideSettingsFactory produces, to UseCaseModule.provideRenewPayWallCanShowBanner. get()
 * resolves the provider and calls the static provideSync, which rejects a null module result.
 */
package app.di.factory7;

import app.offer.RenewSaleActiveCheck;
import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideSyncFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<RenewSaleActiveCheck> provider;

    private ProvideSyncFactory(UseCaseModule module, Provider<RenewSaleActiveCheck> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideSyncFactory create(UseCaseModule module,
            Provider<RenewSaleActiveCheck> provider) {
        return new ProvideSyncFactory(module, provider);
    }

    public static CanShowBannerUseCase provideSync(UseCaseModule instance,
            RenewSaleActiveCheck provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideRenewPayWallCanShowBanner(provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Each call resolves the provider again and invokes the module method; this factory holds
        // nothing.
        return provideSync(module, provider.get());
    }
}

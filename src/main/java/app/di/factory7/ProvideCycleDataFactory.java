/*
 * Supplies a CanShowBannerUseCase by handing a CanAskNotificationPermissionUseCase to
 * UseCaseModule.provideNotificationPermissionCanShowBanner. create stores the module and the
 * provider; get() resolves the provider and delegates to the static provideCycleData.
 */
package app.di.factory7;

import app.permission2.CanAskNotificationPermissionUseCase;
import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCycleDataFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<CanAskNotificationPermissionUseCase> provider;

    private ProvideCycleDataFactory(UseCaseModule module,
            Provider<CanAskNotificationPermissionUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideCycleDataFactory create(UseCaseModule module,
            Provider<CanAskNotificationPermissionUseCase> provider) {
        return new ProvideCycleDataFactory(module, provider);
    }

    public static CanShowBannerUseCase provideCycleData(UseCaseModule instance,
            CanAskNotificationPermissionUseCase provider) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException here,
        // so the null never reaches the banner's consumers.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionCanShowBanner(provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // This factory keeps no instance; each call goes back to the provider and the module.
        return provideCycleData(module, provider.get());
    }
}

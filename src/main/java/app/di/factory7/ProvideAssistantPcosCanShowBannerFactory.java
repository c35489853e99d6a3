/*
 * Supplies a CanShowBannerUseCase through UseCaseModule.provideAssistantPcosCanShowBanner. The
 * three providers are fixed at create time. get() resolves them in field order and forwards the
 * values, with the module, to the static provide, which checks that the result is non-null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.profile.interactor.GetInstallationDaysDiffUseCase;
import banner.interactor.CanShowBannerUseCase;
import purchase.filter.NonPriroTecFilter;

/**
 * CanShowBannerUseCase built from a KeyValueStore, a NonPriroTecFilter and
 * GetInstallationDaysDiffUseCase. The latter two are the types produced by
 * ProvideIsAssistantPCOSAvailableUseCaseFactory and
 * ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory.
 */
public final class ProvideAssistantPcosCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    /**
     * Module whose provideAssistantPcosCanShowBanner builds every result of get().
     */
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    private final Provider<NonPriroTecFilter> secondProvider;

    private final Provider<GetInstallationDaysDiffUseCase> thirdProvider;

    private ProvideAssistantPcosCanShowBannerFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<NonPriroTecFilter> secondProvider,
            Provider<GetInstallationDaysDiffUseCase> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Entry point for wiring; the constructor is private, so instances come only from here.
     * Providers must be passed in the order KeyValueStore, NonPriroTecFilter,
     * GetInstallationDaysDiffUseCase.
     */
    public static ProvideAssistantPcosCanShowBannerFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<NonPriroTecFilter> secondProvider,
            Provider<GetInstallationDaysDiffUseCase> thirdProvider) {
        return new ProvideAssistantPcosCanShowBannerFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Callable without a factory instance when the three inputs are already at hand; a null module
     * result throws NullPointerException instead of being returned.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, NonPriroTecFilter nonPriroTecFilter,
            GetInstallationDaysDiffUseCase getInstallationDaysDiffUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideAssistantPcosCanShowBanner(keyValueStore, nonPriroTecFilter, getInstallationDaysDiffUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Providers are asked in field order on each call, so a fresh module call follows every
        // get().
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

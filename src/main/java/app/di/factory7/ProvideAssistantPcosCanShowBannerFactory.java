package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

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
public final class ProvideAssistantPcosCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<NonPriroTecFilter> secondProvider;

    private final j_2<GetInstallationDaysDiffUseCase> thirdProvider;

    private ProvideAssistantPcosCanShowBannerFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<NonPriroTecFilter> secondProvider,
            j_2<GetInstallationDaysDiffUseCase> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideAssistantPcosCanShowBannerFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<NonPriroTecFilter> secondProvider,
            j_2<GetInstallationDaysDiffUseCase> thirdProvider) {
        return new ProvideAssistantPcosCanShowBannerFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, NonPriroTecFilter nonPriroTecFilter,
            GetInstallationDaysDiffUseCase getInstallationDaysDiffUseCase) {
        return i_2.f(component.provideAssistantPcosCanShowBanner(keyValueStore, nonPriroTecFilter, getInstallationDaysDiffUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Each call resolves all three providers in order and calls the module again.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.offer.GetEvbeLiaUseCase;
import app.offer.EvbeLiaAvailable;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase built from GetEvbeLiaUseCase and EvbeLiaAvailable, in the order
 * of provideHolidayCanShowBanner's parameters. Each get() resolves both and calls the module
 * again.
 */
public final class ProvideHolidayCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<GetEvbeLiaUseCase> firstProvider;

    private final j_2<EvbeLiaAvailable> secondProvider;

    private ProvideHolidayCanShowBannerFactory(UseCaseModule component,
            j_2<GetEvbeLiaUseCase> firstProvider,
            j_2<EvbeLiaAvailable> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideHolidayCanShowBannerFactory create(UseCaseModule component,
            j_2<GetEvbeLiaUseCase> firstProvider,
            j_2<EvbeLiaAvailable> secondProvider) {
        return new ProvideHolidayCanShowBannerFactory(component, firstProvider, secondProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            GetEvbeLiaUseCase getEvbeLiaUseCase,
            EvbeLiaAvailable evbeLiaAvailable) {
        return i_2.f(component.provideHolidayCanShowBanner(getEvbeLiaUseCase, evbeLiaAvailable));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.offer.ShouldShowAnniversaryPayWall;
import banner.interactor.CanShowBannerUseCase;

/**
 * One of several factories producing CanShowBannerUseCase; this one wraps
 * ShouldShowAnniversaryPayWall. Each get() resolves that check anew and asks the module for a new
 * result.
 */
public final class ProvideAnniversaryCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<ShouldShowAnniversaryPayWall> firstProvider;

    private ProvideAnniversaryCanShowBannerFactory(UseCaseModule component,
            j_2<ShouldShowAnniversaryPayWall> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideAnniversaryCanShowBannerFactory create(UseCaseModule component,
            j_2<ShouldShowAnniversaryPayWall> firstProvider) {
        return new ProvideAnniversaryCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            ShouldShowAnniversaryPayWall shouldShowAnniversaryPayWall) {
        return i_2.f(component.provideAnniversaryCanShowBanner(shouldShowAnniversaryPayWall));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}

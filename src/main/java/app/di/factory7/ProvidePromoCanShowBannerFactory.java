package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics.placement.PaywallPlacement;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

/**
 * A CanShowBannerUseCase built from a map keyed by PaywallPlacement, whose values are themselves
 * CanShowBannerUseCase, plus a BannerVisibilityCheck. The map is read from its provider on every
 * get().
 */
public final class ProvidePromoCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider;

    private final j_2<BannerVisibilityCheck> secondProvider;

    private ProvidePromoCanShowBannerFactory(UseCaseModule component,
            j_2<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider,
            j_2<BannerVisibilityCheck> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvidePromoCanShowBannerFactory create(UseCaseModule component,
            j_2<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider,
            j_2<BannerVisibilityCheck> secondProvider) {
        return new ProvidePromoCanShowBannerFactory(component, firstProvider, secondProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            Map<PaywallPlacement, CanShowBannerUseCase> map,
            BannerVisibilityCheck bannerVisibilityCheck) {
        // The map is passed on as received, so an empty map reaches the module unchanged.
        return i_2.f(component.providePromoCanShowBanner(map, bannerVisibilityCheck));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

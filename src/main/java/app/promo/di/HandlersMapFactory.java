package app.promo.di;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics.placement.RestrictedPlacement;

import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

/**
 * Produces one CanShowBannerUseCase from the placement map and the visibility check, through
 * PromoBannerModule.provideBannerUseCase.
 */
public final class HandlersMapFactory implements d_2<CanShowBannerUseCase> {
    private final j_2<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider;

    private final j_2<BannerVisibilityCheck> checkProvider;

    private final PromoBannerModule promoBannerModule;

    private HandlersMapFactory(PromoBannerModule promoBannerModule, j_2<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider, j_2<BannerVisibilityCheck> checkProvider) {
        this.promoBannerModule = promoBannerModule;
        this.mapProvider = mapProvider;
        this.checkProvider = checkProvider;
    }

    public static HandlersMapFactory create(PromoBannerModule promoBannerModule, j_2<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider, j_2<BannerVisibilityCheck> checkProvider) {
        return new HandlersMapFactory(promoBannerModule, mapProvider, checkProvider);
    }

    /**
     * Static form for callers that already hold the map and the check rather than their providers.
     */
    public static CanShowBannerUseCase handlersMap(PromoBannerModule promoBannerModule, Map<RestrictedPlacement, CanShowBannerUseCase> map, BannerVisibilityCheck visibilityCheck) {
        return i_2.f(promoBannerModule.provideBannerUseCase(map, visibilityCheck));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Both providers are resolved and the module is called on every get(). Nothing is cached
        // here.
        return handlersMap(this.promoBannerModule, this.mapProvider.get(), this.checkProvider.get());
    }
}

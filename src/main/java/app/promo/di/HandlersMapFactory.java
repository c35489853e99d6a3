/*
 * Produces a CanShowBannerUseCase by resolving a placement-to-use-case map and a
 * BannerVisibilityCheck, then passing both to PromoBannerModule.provideBannerUseCase. Both
 * providers are asked again on every get(), and nothing is cached. The static handlersMap performs
 * the same step for callers that already hold the map and the check.
 */
package app.promo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.placement.RestrictedPlacement;

import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class HandlersMapFactory implements Factory<CanShowBannerUseCase> {
    /**
     * ComponentImpl passes a map holding only the RESTRICTED entry, but any map is accepted here.
     */
    private final Provider<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider;

    private final Provider<BannerVisibilityCheck> checkProvider;

    private final PromoBannerModule promoBannerModule;

    private HandlersMapFactory(PromoBannerModule promoBannerModule, Provider<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider, Provider<BannerVisibilityCheck> checkProvider) {
        this.promoBannerModule = promoBannerModule;
        this.mapProvider = mapProvider;
        this.checkProvider = checkProvider;
    }

    public static HandlersMapFactory create(PromoBannerModule promoBannerModule, Provider<Map<RestrictedPlacement, CanShowBannerUseCase>> mapProvider, Provider<BannerVisibilityCheck> checkProvider) {
        return new HandlersMapFactory(promoBannerModule, mapProvider, checkProvider);
    }

    public static CanShowBannerUseCase handlersMap(PromoBannerModule promoBannerModule, Map<RestrictedPlacement, CanShowBannerUseCase> map, BannerVisibilityCheck visibilityCheck) {
        // A null result from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideBannerUseCase(map, visibilityCheck));
    }

    @Override
    public CanShowBannerUseCase get() {
        return handlersMap(this.promoBannerModule, this.mapProvider.get(), this.checkProvider.get());
    }
}

/*
 * Builds the CanShowBannerUseCase that PromoBannerModule.provideBannerCollection makes from a map
 * of per-placement CanShowBannerUseCase values and a BannerVisibilityCheck. The component graph
 * creates one instance through create. Each get() resolves both providers and calls the module
 * again, so nothing is cached here.
 */
package app.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.placement.RatePlacement;

import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class ChartStatsProviderFactory implements Factory<CanShowBannerUseCase> {
    private final PromoBannerModule component;

    private final Provider<Map<RatePlacement, CanShowBannerUseCase>> map;

    private final Provider<BannerVisibilityCheck> provider;

    private ChartStatsProviderFactory(PromoBannerModule component,
            Provider<Map<RatePlacement, CanShowBannerUseCase>> map,
            Provider<BannerVisibilityCheck> provider) {
        this.component = component;
        this.map = map;
        this.provider = provider;
    }

    public static ChartStatsProviderFactory create(PromoBannerModule component,
            Provider<Map<RatePlacement, CanShowBannerUseCase>> map,
            Provider<BannerVisibilityCheck> provider) {
        return new ChartStatsProviderFactory(component, map, provider);
    }

    /**
     * Static entry point that works without a factory instance. A null return from the module
     * method throws NullPointerException here instead of reaching callers.
     */
    public static CanShowBannerUseCase provideStatsUseCase(PromoBannerModule component,
            Map<RatePlacement, CanShowBannerUseCase> map, BannerVisibilityCheck provider) {
        return Preconditions.checkNotNullFromProvides(component.provideBannerCollection(map, provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provideStatsUseCase(component, map.get(), provider.get());
    }
}

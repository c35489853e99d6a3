package app.di.component;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics.placement.RatePlacement;

import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class ChartStatsProviderFactory implements d_2<CanShowBannerUseCase> {
    private final PromoBannerModule component;

    private final j_2<Map<RatePlacement, CanShowBannerUseCase>> map;

    private final j_2<BannerVisibilityCheck> provider;

    private ChartStatsProviderFactory(PromoBannerModule component,
            j_2<Map<RatePlacement, CanShowBannerUseCase>> map,
            j_2<BannerVisibilityCheck> provider) {
        this.component = component;
        this.map = map;
        this.provider = provider;
    }

    public static ChartStatsProviderFactory create(PromoBannerModule component,
            j_2<Map<RatePlacement, CanShowBannerUseCase>> map,
            j_2<BannerVisibilityCheck> provider) {
        return new ChartStatsProviderFactory(component, map, provider);
    }

    /**
     * The result shares its type with the RATE entry inside the map it is built from; keep the two
     * sources apart when wiring.
     */
    public static CanShowBannerUseCase provideStatsUseCase(PromoBannerModule component,
            Map<RatePlacement, CanShowBannerUseCase> map, BannerVisibilityCheck provider) {
        return i_2.f(component.provideBannerCollection(map, provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // The map and the visibility check are both resolved again on each get(), then handed to
        // provideBannerCollection.
        return provideStatsUseCase(component, map.get(), provider.get());
    }
}

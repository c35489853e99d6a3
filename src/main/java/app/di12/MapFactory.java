package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import banner.cache.Banner;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

/**
 * Calls the module on every get(), and no map is kept between calls.
 */
public final class MapFactory implements ah0.d_2<Map<Banner, CanShowBannerUseCase>> {

    private final PromoBannerModule factory;

    private MapFactory(PromoBannerModule promoBannerModule) {
        this.factory = promoBannerModule;
    }

    public static MapFactory create(PromoBannerModule promoBannerModule) {
        return new MapFactory(promoBannerModule);
    }

    /**
     * The static form lets callers get the map without a factory instance, and a null from the
     * module fails at once.
     */
    public static Map<Banner, CanShowBannerUseCase> provideMap(PromoBannerModule promoBannerModule) {
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideBannersMap());
    }

    @Override
    public Map<Banner, CanShowBannerUseCase> get() {
        return provideMap(factory);
    }
}

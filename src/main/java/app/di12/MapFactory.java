/*
 * Produces the Banner-to-CanShowBannerUseCase map by passing the core component's
 * getHealthRepository() and getDataRepository() into the module's provideBannersMap. Each get()
 * calls through again, so every caller receives a newly provided map. A null map from the module
 * is rejected with a NullPointerException.
 */
package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di2.AppComponent;
import banner.cache.Banner;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class MapFactory implements Factory<Map<Banner, CanShowBannerUseCase>> {

    private final PromoBannerModule factory;

    private final AppComponent appComponent;

    private MapFactory(PromoBannerModule promoBannerModule, AppComponent appComponent) {
        this.factory = promoBannerModule;
        this.appComponent = appComponent;
    }

    public static MapFactory create(PromoBannerModule promoBannerModule, AppComponent appComponent) {
        return new MapFactory(promoBannerModule, appComponent);
    }

    public static Map<Banner, CanShowBannerUseCase> provideMap(PromoBannerModule promoBannerModule, AppComponent appComponent) {
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideBannersMap(
                appComponent.getHealthRepository(), appComponent.getDataRepository()));
    }

    @Override
    public Map<Banner, CanShowBannerUseCase> get() {
        return provideMap(factory, appComponent);
    }
}

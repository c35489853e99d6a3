/*
 * Provides the CanShowBannerUseCase that chooses among banner checks, using the module's
 * provideBannerChooser. get() pulls a fresh banner map and visibility check from its two providers
 * on every call, then passes both to the static provide(). That method rejects a null chooser with
 * a NullPointerException. Because nothing is cached, each consumer that calls get() triggers a
 * full rebuild of the map and check behind it.
 */
package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import banner.cache.Banner;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class ModuleFactory implements Factory<CanShowBannerUseCase> {
    private final PromoBannerModule component;
    private final Provider<Map<Banner, CanShowBannerUseCase>> mapProvider;
    private final Provider<BannerVisibilityCheck> settingsProvider;

    private ModuleFactory(PromoBannerModule promoBannerModule,
                          Provider<Map<Banner, CanShowBannerUseCase>> mapProvider,
                          Provider<BannerVisibilityCheck> bannerVisibilityCheckProvider) {
        this.component = promoBannerModule;
        this.mapProvider = mapProvider;
        this.settingsProvider = bannerVisibilityCheckProvider;
    }

    public static ModuleFactory create(
            PromoBannerModule promoBannerModule,
            Provider<Map<Banner, CanShowBannerUseCase>> mapProvider,
            Provider<BannerVisibilityCheck> bannerVisibilityCheckProvider
    ) {
        return new ModuleFactory(promoBannerModule, mapProvider, bannerVisibilityCheckProvider);
    }

    public static CanShowBannerUseCase provide(PromoBannerModule promoBannerModule,
                                               Map<Banner, CanShowBannerUseCase> useCaseMap,
                                               BannerVisibilityCheck check) {
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideBannerChooser(useCaseMap, check));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Both providers are resolved on each call, so nothing is reused between calls.
        return provide(component, mapProvider.get(), settingsProvider.get());
    }
}

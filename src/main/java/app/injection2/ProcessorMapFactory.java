package app.injection2;

import ah0.d_2;
import ah0.i_2;

import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

import banner.cache.Banner;

/**
 * Caches no map. Every get() calls providePromoBanners on the module again.
 */
public final class ProcessorMapFactory implements d_2<Map<Banner, CanShowBannerUseCase>> {
    private final PromoBannerModule module;

    private ProcessorMapFactory(PromoBannerModule module) {
        this.module = module;
    }

    public static ProcessorMapFactory create(PromoBannerModule module) {
        return new ProcessorMapFactory(module);
    }

    /**
     * Static, so the map can be built from a module without creating a factory instance.
     */
    public static Map<Banner, CanShowBannerUseCase> provideProcessorMap(PromoBannerModule instance) {
        return i_2.f(instance.providePromoBanners());
    }

    @Override
    public Map<Banner, CanShowBannerUseCase> get() {
        return provideProcessorMap(module);
    }
}

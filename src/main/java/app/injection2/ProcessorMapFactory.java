/*
 * Provides the module's map from Banner to CanShowBannerUseCase. It needs no other dependencies,
 * and each get() calls the module again.
 */
package app.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

import banner.cache.Banner;

public final class ProcessorMapFactory implements Factory<Map<Banner, CanShowBannerUseCase>> {
    private final PromoBannerModule module;

    private ProcessorMapFactory(PromoBannerModule module) {
        this.module = module;
    }

    public static ProcessorMapFactory create(PromoBannerModule module) {
        return new ProcessorMapFactory(module);
    }

    /**
     * Throws NullPointerException if providePromoBanners returns null; an empty map passes the
     * check.
     */
    public static Map<Banner, CanShowBannerUseCase> provideProcessorMap(PromoBannerModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePromoBanners());
    }

    @Override
    public Map<Banner, CanShowBannerUseCase> get() {
        return provideProcessorMap(module);
    }
}

/*
 * Provides CanShowBannerUseCase by combining the processor map and a BannerVisibilityCheck through
 * PromoBannerModule.providePromoBannerUseCase. Inputs are resolved only when get() is called, and
 * each call resolves both providers again and calls the module again.
 */
package app.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

import banner.cache.Banner;

import banner.check.BannerVisibilityCheck;

public final class ProcessorFactory implements Factory<CanShowBannerUseCase> {
    private final PromoBannerModule module;

    private final Provider<Map<Banner, CanShowBannerUseCase>> processorMapProvider;

    private final Provider<BannerVisibilityCheck> configProvider;

    private ProcessorFactory(
            PromoBannerModule module,
            Provider<Map<Banner, CanShowBannerUseCase>> processorMapProvider,
            Provider<BannerVisibilityCheck> configProvider) {
        this.module = module;
        this.processorMapProvider = processorMapProvider;
        this.configProvider = configProvider;
    }

    public static ProcessorFactory create(
            PromoBannerModule module,
            Provider<Map<Banner, CanShowBannerUseCase>> processorMapProvider,
            Provider<BannerVisibilityCheck> configProvider) {
        return new ProcessorFactory(module, processorMapProvider, configProvider);
    }

    /**
     * Takes inputs that are already resolved, so the module method can be called directly. A null
     * return from the module throws NullPointerException instead of passing null on.
     */
    public static CanShowBannerUseCase provideProcessor(
            PromoBannerModule instance, Map<Banner, CanShowBannerUseCase> processorMap, BannerVisibilityCheck config) {
        return Preconditions.checkNotNullFromProvides(instance.providePromoBannerUseCase(processorMap, config));
    }

    /**
     * Java evaluates arguments left to right, so the map is fetched before the visibility check;
     * both are fetched on every call.
     */
    @Override
    public CanShowBannerUseCase get() {
        return provideProcessor(module, processorMapProvider.get(), configProvider.get());
    }
}

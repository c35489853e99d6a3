/*
 * Provides GetEvveToUseCase by passing a GetPromoBannersUseCase to
 * PromoBannerModule.providePromoBannerInteractor. Nothing is cached: each get() pulls a value from
 * storeProvider and calls the module again.
 */
package app.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.interactor.GetEvveToUseCase;

import app.promo.GetPromoBannersUseCase;

public final class FeatureFactory implements Factory<GetEvveToUseCase> {
    private final PromoBannerModule module;

    private final Provider<GetPromoBannersUseCase> storeProvider;

    private FeatureFactory(
            PromoBannerModule module,
            Provider<GetPromoBannersUseCase> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static FeatureFactory create(
            PromoBannerModule module,
            Provider<GetPromoBannersUseCase> storeProvider) {
        return new FeatureFactory(module, storeProvider);
    }

    /**
     * This static form can be called without a factory instance. checkNotNullFromProvides throws
     * NullPointerException if the module method returns null.
     */
    public static GetEvveToUseCase provideFeature(
            PromoBannerModule instance, GetPromoBannersUseCase store) {
        return Preconditions.checkNotNullFromProvides(instance.providePromoBannerInteractor(store));
    }

    @Override
    public GetEvveToUseCase get() {
        return provideFeature(module, storeProvider.get());
    }
}

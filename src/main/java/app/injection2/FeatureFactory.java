package app.injection2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import banner.interactor.GetEvveToUseCase;

import app.promo.GetPromoBannersUseCase;

/**
 * create() only stores storeProvider. It must be non-null by the time get() runs, because each
 * get() pulls a fresh value from it.
 */
public final class FeatureFactory implements d_2<GetEvveToUseCase> {
    private final PromoBannerModule module;

    private final j_2<GetPromoBannersUseCase> storeProvider;

    private FeatureFactory(
            PromoBannerModule module,
            j_2<GetPromoBannersUseCase> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static FeatureFactory create(
            PromoBannerModule module,
            j_2<GetPromoBannersUseCase> storeProvider) {
        return new FeatureFactory(module, storeProvider);
    }

    /**
     * Static form of get(), taking an already resolved store instead of a provider.
     */
    public static GetEvveToUseCase provideFeature(
            PromoBannerModule instance, GetPromoBannersUseCase store) {
        return i_2.f(instance.providePromoBannerInteractor(store));
    }

    @Override
    public GetEvveToUseCase get() {
        return provideFeature(module, storeProvider.get());
    }
}

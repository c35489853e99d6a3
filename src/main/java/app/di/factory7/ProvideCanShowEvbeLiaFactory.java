package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.offer.EvbeLiaAvailable;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces EvbeLiaAvailable from a KeyValueStore and GetUserUseCase.
 * ProvideHolidayCanShowBannerFactory takes this type as its second input.
 */
public final class ProvideCanShowEvbeLiaFactory implements d_2<EvbeLiaAvailable> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<GetUserUseCase> secondProvider;

    private ProvideCanShowEvbeLiaFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowEvbeLiaFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider) {
        return new ProvideCanShowEvbeLiaFactory(component, firstProvider, secondProvider);
    }

    public static EvbeLiaAvailable provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
        return i_2.f(component.provideCanShowEvbeLia(keyValueStore, getUserUseCase));
    }

    @Override
    public EvbeLiaAvailable get() {
        // Both providers are read on each call, and nothing is cached.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

/*
 * Builds EvbeLiaAvailable through UseCaseModule.provideCanShowEvbeLia from a KeyValueStore and a
 * GetUserUseCase. create captures the module and two providers. get() resolves both each time and
 * forwards them to the static provide, which turns a null module result into a
 * NullPointerException.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.offer.EvbeLiaAvailable;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces EvbeLiaAvailable from a KeyValueStore and GetUserUseCase.
 * ProvideHolidayCanShowBannerFactory takes this type as its second input.
 */
public final class ProvideCanShowEvbeLiaFactory implements Factory<EvbeLiaAvailable> {
    private final UseCaseModule component;

    /**
     * Same KeyValueStore type that several factories here take; which instance arrives is decided
     * by the provider passed to create.
     */
    private final Provider<KeyValueStore> firstProvider;

    private final Provider<GetUserUseCase> secondProvider;

    private ProvideCanShowEvbeLiaFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowEvbeLiaFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider) {
        return new ProvideCanShowEvbeLiaFactory(component, firstProvider, secondProvider);
    }

    public static EvbeLiaAvailable provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideCanShowEvbeLia(keyValueStore, getUserUseCase));
    }

    @Override
    public EvbeLiaAvailable get() {
        // The store is resolved before the user on every call; nothing is cached between calls.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

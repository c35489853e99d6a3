/*
 * Yields TrialCancelledOfferAvailable from UseCaseModule.provideCanShowCancelledTrialOffer, fed by
 * a KeyValueStore and a GetUserUseCase. get() resolves both providers on each call and passes them
 * with the module into the static provide, whose result must be non-null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.offer.TrialCancelledOfferAvailable;
import app.profile.interactor.GetUserUseCase;

public final class ProvideCanShowCancelledTrialOfferFactory implements Factory<TrialCancelledOfferAvailable> {
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    private final Provider<GetUserUseCase> secondProvider;

    private ProvideCanShowCancelledTrialOfferFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowCancelledTrialOfferFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider) {
        return new ProvideCanShowCancelledTrialOfferFactory(component, firstProvider, secondProvider);
    }

    /**
     * Usable directly when both inputs already exist. The store comes before the user, matching
     * the module method, and a null result throws NullPointerException.
     */
    public static TrialCancelledOfferAvailable provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideCanShowCancelledTrialOffer(keyValueStore, getUserUseCase));
    }

    @Override
    public TrialCancelledOfferAvailable get() {
        // Makes a new module call on each invocation, so repeated get() calls may return distinct
        // objects.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.offer.TrialCancelledOfferAvailable;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces TrialCancelledOfferAvailable from a KeyValueStore and GetUserUseCase via
 * provideCanShowCancelledTrialOffer. The produced type's name differs from the module method's, so
 * trace bindings by either name.
 */
public final class ProvideCanShowCancelledTrialOfferFactory implements d_2<TrialCancelledOfferAvailable> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<GetUserUseCase> secondProvider;

    private ProvideCanShowCancelledTrialOfferFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowCancelledTrialOfferFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider) {
        return new ProvideCanShowCancelledTrialOfferFactory(component, firstProvider, secondProvider);
    }

    public static TrialCancelledOfferAvailable provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
        return i_2.f(component.provideCanShowCancelledTrialOffer(keyValueStore, getUserUseCase));
    }

    @Override
    public TrialCancelledOfferAvailable get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}

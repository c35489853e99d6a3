package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import anniversary.GetAnniversarySaleUseCase;
import app.common.KeyValueStore;
import app.offer.ShouldShowAnniversaryPayWall;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces ShouldShowAnniversaryPayWall via provideCanShowAnniversaryPayWallUseCase, from the sale
 * use case, the user use case and a KeyValueStore. ProvideAnniversaryCanShowBannerFactory takes
 * this type as its only input.
 */
public final class ProvideCanShowAnniversaryPayWallUseCaseFactory implements d_2<ShouldShowAnniversaryPayWall> {
    private final UseCaseModule component;

    private final j_2<GetAnniversarySaleUseCase> firstProvider;

    private final j_2<GetUserUseCase> secondProvider;

    private final j_2<KeyValueStore> thirdProvider;

    private ProvideCanShowAnniversaryPayWallUseCaseFactory(UseCaseModule component,
            j_2<GetAnniversarySaleUseCase> firstProvider,
            j_2<GetUserUseCase> secondProvider,
            j_2<KeyValueStore> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideCanShowAnniversaryPayWallUseCaseFactory create(UseCaseModule component,
            j_2<GetAnniversarySaleUseCase> firstProvider,
            j_2<GetUserUseCase> secondProvider,
            j_2<KeyValueStore> thirdProvider) {
        return new ProvideCanShowAnniversaryPayWallUseCaseFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static ShouldShowAnniversaryPayWall provide(UseCaseModule component,
            GetAnniversarySaleUseCase getAnniversarySaleUseCase,
            GetUserUseCase getUserUseCase, KeyValueStore keyValueStore) {
        return i_2.f(component.provideCanShowAnniversaryPayWallUseCase(getAnniversarySaleUseCase, getUserUseCase, keyValueStore));
    }

    @Override
    public ShouldShowAnniversaryPayWall get() {
        // Providers are read in declaration order on every call, and no result is stored.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

/*
 * Produces the ShouldShowAnniversaryPayWall that ProvideAnniversaryCanShowBannerFactory consumes,
 * by calling UseCaseModule.provideCanShowAnniversaryPayWallUseCase with a
 * GetAnniversarySaleUseCase, a GetUserUseCase and a KeyValueStore. get() draws the three inputs
 * from providers and delegates to the static provide, which rejects a null module result.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import anniversary.GetAnniversarySaleUseCase;
import app.common.KeyValueStore;
import app.offer.ShouldShowAnniversaryPayWall;
import app.profile.interactor.GetUserUseCase;

public final class ProvideCanShowAnniversaryPayWallUseCaseFactory implements Factory<ShouldShowAnniversaryPayWall> {
    private final UseCaseModule component;

    private final Provider<GetAnniversarySaleUseCase> firstProvider;

    private final Provider<GetUserUseCase> secondProvider;

    private final Provider<KeyValueStore> thirdProvider;

    private ProvideCanShowAnniversaryPayWallUseCaseFactory(UseCaseModule component,
            Provider<GetAnniversarySaleUseCase> firstProvider,
            Provider<GetUserUseCase> secondProvider,
            Provider<KeyValueStore> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Stores the module and providers without resolving them; nothing is built until get() runs.
     */
    public static ProvideCanShowAnniversaryPayWallUseCaseFactory create(UseCaseModule component,
            Provider<GetAnniversarySaleUseCase> firstProvider,
            Provider<GetUserUseCase> secondProvider,
            Provider<KeyValueStore> thirdProvider) {
        return new ProvideCanShowAnniversaryPayWallUseCaseFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * A null from the module raises NullPointerException via checkNotNullFromProvides. The
     * argument order of sale, user, then store mirrors the module method.
     */
    public static ShouldShowAnniversaryPayWall provide(UseCaseModule component,
            GetAnniversarySaleUseCase getAnniversarySaleUseCase,
            GetUserUseCase getUserUseCase, KeyValueStore keyValueStore) {
        return Preconditions.checkNotNullFromProvides(component.provideCanShowAnniversaryPayWallUseCase(getAnniversarySaleUseCase, getUserUseCase, keyValueStore));
    }

    @Override
    public ShouldShowAnniversaryPayWall get() {
        // Three provider calls and one module call happen on every invocation; no result is
        // remembered.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

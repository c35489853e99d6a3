/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.providePersonalOfferCanShowBanner, given a
 * GetPersonalOfferUseCase and a PersonalOfferAvailable. The PersonalOfferAvailable input has the
 * type that ProvideCalendarStateFactory produces. get() resolves both providers and delegates to
 * the static provideCycleState, which the component may also call directly with ready-made
 * arguments.
 */
package app.di.factory7;

import app.offer.GetPersonalOfferUseCase;
import app.offer.PersonalOfferAvailable;
import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCycleStateFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<GetPersonalOfferUseCase> dataProvider;

    private final Provider<PersonalOfferAvailable> settingsProvider;

    private ProvideCycleStateFactory(UseCaseModule module,
            Provider<GetPersonalOfferUseCase> dataProvider,
            Provider<PersonalOfferAvailable> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideCycleStateFactory create(UseCaseModule module,
            Provider<GetPersonalOfferUseCase> dataProvider,
            Provider<PersonalOfferAvailable> settingsProvider) {
        return new ProvideCycleStateFactory(module, dataProvider, settingsProvider);
    }

    public static CanShowBannerUseCase provideCycleState(UseCaseModule instance,
            GetPersonalOfferUseCase data, PersonalOfferAvailable settings) {
        // A null from the module becomes a NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePersonalOfferCanShowBanner(data, settings));
    }

    @Override
    public CanShowBannerUseCase get() {
        // dataProvider is resolved before settingsProvider, and both are fetched again on each
        // call.
        return provideCycleState(module, dataProvider.get(), settingsProvider.get());
    }
}

/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.provideCancelledTrialCanShowBanner, combining
 * a GetTrialCancelledOfferUseCase with a TrialCancelledOfferAvailable. create stores the module
 * and the two providers. get() resolves both and calls the static provideDayState, which the
 * component may also invoke directly with ready-made arguments.
 */
package app.di.factory7;

import app.offer.GetTrialCancelledOfferUseCase;
import app.offer.TrialCancelledOfferAvailable;
import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideDayStateFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<GetTrialCancelledOfferUseCase> dataProvider;

    private final Provider<TrialCancelledOfferAvailable> settingsProvider;

    private ProvideDayStateFactory(UseCaseModule module,
            Provider<GetTrialCancelledOfferUseCase> dataProvider,
            Provider<TrialCancelledOfferAvailable> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideDayStateFactory create(UseCaseModule module,
            Provider<GetTrialCancelledOfferUseCase> dataProvider,
            Provider<TrialCancelledOfferAvailable> settingsProvider) {
        return new ProvideDayStateFactory(module, dataProvider, settingsProvider);
    }

    public static CanShowBannerUseCase provideDayState(UseCaseModule instance,
            GetTrialCancelledOfferUseCase data, TrialCancelledOfferAvailable settings) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideCancelledTrialCanShowBanner(data, settings));
    }

    @Override
    public CanShowBannerUseCase get() {
        // No result is cached; each call fetches both inputs and runs the module method again.
        return provideDayState(module, dataProvider.get(), settingsProvider.get());
    }
}

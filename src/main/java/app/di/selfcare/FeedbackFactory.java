/*
 * Supplies IsZenleVexAvailableUseCase from
 * SelfCareModule.provideIsGuideAvailableInSelfCareUseCase. The constructor only stores the module
 * and three providers; get fetches a GetUserUseCase, a ZenleVexAvailableDateUseCase and a
 * GiftPdfUseCase, then routes them through the static provideFeedback.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.feature.GiftPdfUseCase;
import app.profile.interactor.GetUserUseCase;
import zenlevex.ZenleVexAvailableDateUseCase;
import zenlevex.IsZenleVexAvailableUseCase;

/**
 * Combines GetUserUseCase with the types HealthSourceFactory and ProfileSourceFactory produce. Its
 * IsZenleVexAvailableUseCase goes to SelfCarePresenterFactory as feedbackProvider.
 */
public final class FeedbackFactory implements Factory<IsZenleVexAvailableUseCase> {
    private final SelfCareModule module;
    private final Provider<GetUserUseCase> settingsProvider;
    /**
     * Despite its name this provider supplies the available-date use case, passed on as
     * healthSourceRepository.
     */
    private final Provider<ZenleVexAvailableDateUseCase> sourceProvider;
    /**
     * Supplies the GiftPdfUseCase, passed on as profileSourceRepository.
     */
    private final Provider<GiftPdfUseCase> profileSourceProvider;

    private FeedbackFactory(SelfCareModule module, Provider<GetUserUseCase> settingsProvider, Provider<ZenleVexAvailableDateUseCase> sourceProvider, Provider<GiftPdfUseCase> profileSourceProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
        this.profileSourceProvider = profileSourceProvider;
    }

    public static FeedbackFactory create(SelfCareModule module, Provider<GetUserUseCase> settingsProvider, Provider<ZenleVexAvailableDateUseCase> sourceProvider, Provider<GiftPdfUseCase> profileSourceProvider) {
        return new FeedbackFactory(module, settingsProvider, sourceProvider, profileSourceProvider);
    }

    public static IsZenleVexAvailableUseCase provideFeedback(SelfCareModule module, GetUserUseCase settingsRepository, ZenleVexAvailableDateUseCase healthSourceRepository, GiftPdfUseCase profileSourceRepository) {
        // Arguments go to the module in the order user, date, gift; a null result throws rather
        // than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideIsGuideAvailableInSelfCareUseCase(settingsRepository, healthSourceRepository, profileSourceRepository));
    }

    @Override
    public IsZenleVexAvailableUseCase get() {
        // Providers are read in the same order as provideFeedback's parameters, once per get call.
        return provideFeedback(module, settingsProvider.get(), sourceProvider.get(), profileSourceProvider.get());
    }
}

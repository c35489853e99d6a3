/*
 * Obtains a ZalviRexStepPresenter by passing a TrackEventUseCase to
 * ZalviRexPresenterFactory.createPresenter. Here ZalviRexPresenterFactory fills the module role
 * and does the building. create stores it together with the provider, and get() goes through the
 * static provideInstance, which rejects a null presenter with NullPointerException.
 */
package summarystep;

import com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp.ZalviRexStepPresenter;

import analytics.TrackEventUseCase;
import zalvirex.ZalviRexPresenterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

/**
 * Supplies a ZalviRexStepPresenter from the module. The TrackEventUseCase is resolved through
 * its provider on every request.
 */
public final class SummaryStepPresenterFactory implements Factory<ZalviRexStepPresenter> {
    private final ZalviRexPresenterFactory module;
    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private SummaryStepPresenterFactory(ZalviRexPresenterFactory module,
            Provider<TrackEventUseCase> trackEventUseCaseProvider) {
        this.module = module;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static SummaryStepPresenterFactory create(ZalviRexPresenterFactory module,
            Provider<TrackEventUseCase> trackEventUseCaseProvider) {
        return new SummaryStepPresenterFactory(module, trackEventUseCaseProvider);
    }

    public static ZalviRexStepPresenter provideInstance(ZalviRexPresenterFactory module,
            TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNull(module.createPresenter(trackEventUseCase));
    }

    @Override
    public ZalviRexStepPresenter get() {
        // Nothing is cached, so each get() returns whatever createPresenter builds for a newly
        // resolved TrackEventUseCase.
        return provideInstance(module, trackEventUseCaseProvider.get());
    }
}

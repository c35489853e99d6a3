package analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.SurveyPopupTracker;

/**
 * Builds a new SurveyPopupTracker on every get(), from the use case its provider gives at that
 * moment.
 */
public final class SurveyPopupTrackerFactory implements Factory<SurveyPopupTracker> {
    private final Provider<CycleTypeUseCase> trackEventUseCaseProvider;

    private SurveyPopupTrackerFactory(Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static SurveyPopupTrackerFactory create(Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new SurveyPopupTrackerFactory(trackEventUseCaseProvider);
    }

    @Override
    public SurveyPopupTracker get() {
        return new SurveyPopupTracker(trackEventUseCaseProvider.get());
    }
}

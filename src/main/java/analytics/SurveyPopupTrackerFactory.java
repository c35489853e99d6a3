package analytics;

import ah0.d_2;
import ah0.j_2;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.SurveyPopupTracker;

/**
 * Builds a new SurveyPopupTracker on every get(), from the use case its provider gives at that
 * moment.
 */
public final class SurveyPopupTrackerFactory implements d_2<SurveyPopupTracker> {
    private final j_2<CycleTypeUseCase> trackEventUseCaseProvider;

    private SurveyPopupTrackerFactory(j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static SurveyPopupTrackerFactory create(j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new SurveyPopupTrackerFactory(trackEventUseCaseProvider);
    }

    @Override
    public SurveyPopupTracker get() {
        return new SurveyPopupTracker(trackEventUseCaseProvider.get());
    }
}

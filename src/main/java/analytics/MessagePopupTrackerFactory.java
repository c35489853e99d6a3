package analytics;

import ah0.d_2;
import ah0.j_2;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.MessagePopupTracker;

/**
 * Builds a new MessagePopupTracker on every get(), from the use case its provider gives at that
 * moment.
 */
public final class MessagePopupTrackerFactory implements d_2<MessagePopupTracker> {
    private final j_2<CycleTypeUseCase> trackEventUseCaseProvider;

    private MessagePopupTrackerFactory(j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static MessagePopupTrackerFactory create(j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new MessagePopupTrackerFactory(trackEventUseCaseProvider);
    }

    @Override
    public MessagePopupTracker get() {
        return new MessagePopupTracker(trackEventUseCaseProvider.get());
    }
}

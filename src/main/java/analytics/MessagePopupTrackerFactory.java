package analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.MessagePopupTracker;

/**
 * Builds a new MessagePopupTracker on every get(), from the use case its provider gives at that
 * moment.
 */
public final class MessagePopupTrackerFactory implements Factory<MessagePopupTracker> {
    private final Provider<CycleTypeUseCase> trackEventUseCaseProvider;

    private MessagePopupTrackerFactory(Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static MessagePopupTrackerFactory create(Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new MessagePopupTrackerFactory(trackEventUseCaseProvider);
    }

    @Override
    public MessagePopupTracker get() {
        return new MessagePopupTracker(trackEventUseCaseProvider.get());
    }
}

package app.di.presenter;

import analytics.TrackEventUseCase;

import app.splittest.SplitTestToggle;

import paywall.TrialAlertAfterOnboardingEnabled;

import storage.Storage;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds a TrialAlertAfterOnboardingEnabled, not a presenter, from a Storage, a TrackEventUseCase
 * and a SplitTestToggle.
 */
public final class ReviewPresenterFactory implements d_2<TrialAlertAfterOnboardingEnabled> {
    private final PresenterModule module;
    /**
     * dataProvider supplies the Storage, settingsProvider the TrackEventUseCase and storeProvider
     * the SplitTestToggle.
     */
    private final j_2<Storage> dataProvider;
    private final j_2<TrackEventUseCase> settingsProvider;
    private final j_2<SplitTestToggle> storeProvider;

    private ReviewPresenterFactory(
        PresenterModule presenterModule,
        j_2<Storage> supplier,
        j_2<TrackEventUseCase> supplier2,
        j_2<SplitTestToggle> supplier3
    ) {
        this.module = presenterModule;
        this.dataProvider = supplier;
        this.settingsProvider = supplier2;
        this.storeProvider = supplier3;
    }

    public static ReviewPresenterFactory create(
        PresenterModule presenterModule,
        j_2<Storage> supplier,
        j_2<TrackEventUseCase> supplier2,
        j_2<SplitTestToggle> supplier3
    ) {
        return new ReviewPresenterFactory(presenterModule, supplier, supplier2, supplier3);
    }

    public static TrialAlertAfterOnboardingEnabled provideReviewPresenter(PresenterModule presenterModule, Storage storage, TrackEventUseCase trackEventUseCase, SplitTestToggle splitTestToggle) {
        return i_2.f(presenterModule.getTrialAlertAfterOnboardingEnabled(storage, trackEventUseCase, splitTestToggle));
    }

    /**
     * The suppliers are asked left to right on each call. If one throws, the later ones are never
     * asked and the module is not reached.
     */
    @Override
    public TrialAlertAfterOnboardingEnabled get() {
        return provideReviewPresenter(this.module, this.dataProvider.get(), this.settingsProvider.get(), this.storeProvider.get());
    }
}

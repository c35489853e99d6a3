/*
 * Dagger factory whose get resolves three providers and hands their values to the static
 * provideReviewPresenter, which delegates to PresenterModule.getTrialAlertAfterOnboardingEnabled.
 * The provider fields map by type, not by name: dataProvider yields Storage, settingsProvider
 * yields TrackEventUseCase and storeProvider yields SplitTestToggle.
 */
package app.di.presenter;

import analytics.TrackEventUseCase;

import app.splittest.SplitTestToggle;

import paywall.TrialAlertAfterOnboardingEnabled;

import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a TrialAlertAfterOnboardingEnabled, not a presenter, from a Storage, a TrackEventUseCase
 * and a SplitTestToggle.
 */
public final class ReviewPresenterFactory implements Factory<TrialAlertAfterOnboardingEnabled> {
    private final PresenterModule module;
    private final Provider<Storage> dataProvider;
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<SplitTestToggle> storeProvider;

    private ReviewPresenterFactory(
        PresenterModule presenterModule,
        Provider<Storage> supplier,
        Provider<TrackEventUseCase> supplier2,
        Provider<SplitTestToggle> supplier3
    ) {
        this.module = presenterModule;
        this.dataProvider = supplier;
        this.settingsProvider = supplier2;
        this.storeProvider = supplier3;
    }

    public static ReviewPresenterFactory create(
        PresenterModule presenterModule,
        Provider<Storage> supplier,
        Provider<TrackEventUseCase> supplier2,
        Provider<SplitTestToggle> supplier3
    ) {
        return new ReviewPresenterFactory(presenterModule, supplier, supplier2, supplier3);
    }

    public static TrialAlertAfterOnboardingEnabled provideReviewPresenter(PresenterModule presenterModule, Storage storage, TrackEventUseCase trackEventUseCase, SplitTestToggle splitTestToggle) {
        // The argument order matches the module method: storage first, then event tracking, then
        // the split test toggle. checkNotNullFromProvides turns a null result into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(presenterModule.getTrialAlertAfterOnboardingEnabled(storage, trackEventUseCase, splitTestToggle));
    }

    @Override
    public TrialAlertAfterOnboardingEnabled get() {
        // Every call resolves all three providers and invokes the module again; the factory holds
        // no cached result.
        return provideReviewPresenter(this.module, this.dataProvider.get(), this.settingsProvider.get(), this.storeProvider.get());
    }
}

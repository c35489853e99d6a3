/*
 * Drives the app-rating banner. On the first view attach it looks up today's day of the cycle off
 * the main thread, then reports the shown event and shows the banner. Each user choice is reported
 * with that day number and adds a restriction action. Some choices also store a named restriction,
 * and then the view is told what to show or hide. The day number stays 0 if the lookup fails or
 * has not finished, and the subscription is disposed when the presenter is destroyed.
 */
package com.gartavio.womancalendar.calendar.rate.presenter;

import com.gartavio.womancalendar.banner.rate.mvp.RateBannerMvpView;
import app.analytics.AnalyticsEvent;
import app.analytics.FeedbackEvent;
import app.analytics.RateDialogEvent;
import app.analytics.RateBannerShownEvent;
import com.gartavio.womancalendar.domain.analytics.event.rate.RateClickEvent;
import analytics.TrackEventUseCase;
import restriction.AddRestrictionActionUseCase;
import app.ralsanor.SetRateRestrictionsUseCase;
import com.gartavio.womancalendar.domain.cycle.DayOfCycle;
import com.gartavio.womancalendar.domain.cycle.interactor.FindDayOfCycleUseCase;
import device.sync.GetEncryptedPinUseCase;
import app.dradario.UserProfile;
import app.profile.interactor.GetUserUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public final class RateBannerPresenter extends MvpPresenter<RateBannerMvpView> {
    private final TrackEventUseCase trackEventUseCase;
    private final GetUserUseCase getProfileUseCase;
    private final FindDayOfCycleUseCase findDayOfCycleUseCase;
    private final SetRateRestrictionsUseCase setRestrictionsUseCase;
    private final GetEncryptedPinUseCase getEncryptedPinUseCase;
    private final AddRestrictionActionUseCase addRestrictionActionUseCase;

    private Disposable disposable;
    /**
     * One-based day used in every event; it stays 0 until the lookup succeeds.
     */
    private int dayOfCycle;

    public RateBannerPresenter(
            TrackEventUseCase trackEventUseCase,
            GetUserUseCase getProfileUseCase,
            FindDayOfCycleUseCase findDayOfCycleUseCase,
            SetRateRestrictionsUseCase setRestrictionsUseCase,
            GetEncryptedPinUseCase getEncryptedPinUseCase,
            AddRestrictionActionUseCase addRestrictionActionUseCase) {
        this.trackEventUseCase = trackEventUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.findDayOfCycleUseCase = findDayOfCycleUseCase;
        this.setRestrictionsUseCase = setRestrictionsUseCase;
        this.getEncryptedPinUseCase = getEncryptedPinUseCase;
        this.addRestrictionActionUseCase = addRestrictionActionUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadDayOfCycle();
    }

    private void loadDayOfCycle() {
        FindDayOfCycleUseCase.Params params = new FindDayOfCycleUseCase.Params(LocalDate.now());
        // The lookup runs on the io scheduler, and results arrive on the main thread, where the
        // view state is touched.
        disposable = findDayOfCycleUseCase
                .execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::onLoadComplete)
                .subscribe(this::onDayLoaded, this::onLoadError);
    }

    private void onLoadComplete() {
        trackShown();
    }

    private void onDayLoaded(DayOfCycle dayOfCycle) {
        // Adds 1 to the index, so index 4 is reported as day 5.
        this.dayOfCycle = dayOfCycle.getIndex() + 1;
    }

    private void onLoadError(Throwable throwable) {
        // Errors are only printed; the terminate hook still shows the banner.
        throwable.printStackTrace();
    }

    private void trackShown() {
        trackEventUseCase.execute(new RateBannerShownEvent(dayOfCycle), null);
        getViewState().showBanner();
    }

    /**
     * Every user choice passes through here, so each one is both tracked and counted by the
     * restriction use case, which receives null params.
     */
    private void trackAndAddRestriction(AnalyticsEvent event) {
        trackEventUseCase.execute(event, null);
        addRestrictionActionUseCase.execute(null, null);
    }

    /**
     * A declined rate click stores no named restriction and keeps the banner, showing a later
     * message instead.
     */
    public void onRateLater() {
        trackAndAddRestriction(new RateClickEvent(false, dayOfCycle));
        getViewState().showRateLaterMessage();
    }

    public void onNegativeIgnore() {
        trackAndAddRestriction(new FeedbackEvent(false, dayOfCycle));
        // Each ignore, rating or feedback path stores its own restriction key; onRateLater and
        // onRateOpened store none.
        setRestrictionsUseCase.execute("NEGATIVE_IGNORE_SESSION", null);
        getViewState().hideBanner();
    }

    public void onPositiveIgnore() {
        trackAndAddRestriction(new RateDialogEvent(false, dayOfCycle));
        setRestrictionsUseCase.execute("POSITIVE_IGNORE_SESSION", null);
        getViewState().hideBanner();
    }

    /**
     * Opening the store neither stores a named restriction nor hides the banner.
     */
    public void onRateOpened() {
        trackAndAddRestriction(new RateClickEvent(true, dayOfCycle));
        getViewState().openMarket();
    }

    public void onRated() {
        trackAndAddRestriction(new RateDialogEvent(true, dayOfCycle));
        setRestrictionsUseCase.execute("POSITIVE_RATE", null);
        getViewState().showThanks();
        getViewState().hideBanner();
    }

    public void onNegativeFeedback() {
        // A missing profile throws before anything is tracked or restricted.
        UserProfile profile = getProfileUseCase.execute(null, null);
        if (profile == null)
            throw new RuntimeException("Profile not found");
        trackAndAddRestriction(new FeedbackEvent(true, dayOfCycle));
        setRestrictionsUseCase.execute("NEGATIVE_FEEDBACK", null);

        // The encrypted PIN is derived from the profile and passed to the feedback screen together
        // with the nickname.
        String pin = getEncryptedPinUseCase.execute(profile, null);

        getViewState().showFeedback(profile.getNickname(), pin);
        getViewState().hideBanner();
    }

    @Override
    public void onDestroy() {
        // disposable is null if the view never attached, because only loadDayOfCycle assigns it.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}

/*
 * Drives a banner that offers to open an external question page. A type string picks the page and
 * tags every analytics event. The view should set the type through setQapsulaType before the first
 * attach, because onFirstViewAttach reports the shown event with whatever type is current, and the
 * default is "Late". Each click handler records the hidden state through
 * MarkQapsulaBannerHiddenUseCase and then tells the view to hide the banner; a close may instead
 * ask the view for a follow-up dialog.
 */
package com.gartavio.womancalendar.calendar.qapsula.mvp;

import com.gartavio.womancalendar.domain.analytics.event.qapsula.QapsulaClickEvent;
import com.gartavio.womancalendar.domain.analytics.event.qapsula.QapsulaNotShownEvent;
import com.gartavio.womancalendar.domain.analytics.event.qapsula.QapsulaShownEvent;
import analytics.TrackEventUseCase;
import com.gartavio.womancalendar.domain.banner.interactor.qapsula.MarkQapsulaBannerHiddenUseCase;

import moxy.MvpPresenter;

public final class QapsulaBannerPresenter extends MvpPresenter<QapsulaBannerMvpView> {
    private final MarkQapsulaBannerHiddenUseCase markQapsulaBannerHiddenUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private String qapsulaType;

    public QapsulaBannerPresenter(MarkQapsulaBannerHiddenUseCase markQapsulaBannerHiddenUseCase,
                                  TrackEventUseCase trackEventUseCase) {
        this.markQapsulaBannerHiddenUseCase = markQapsulaBannerHiddenUseCase;
        this.trackEventUseCase = trackEventUseCase;
        // The default type lets the shown event and the URL lookup work even if setQapsulaType is
        // never called.
        this.qapsulaType = "Late";
    }

    public void setQapsulaType(String qapsulaType) {
        this.qapsulaType = qapsulaType;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        trackEventUseCase.execute(new QapsulaShownEvent(qapsulaType, "Qapsula"), null);
    }

    /**
     * Only "Late" and "Symptom" map to a page. Any other type, including null, throws
     * IllegalStateException, and onAskClicked does not catch it.
     */
    private String getQapsulaUrl() {
        String url;
        if ("Late".equals(qapsulaType)) {
            url = "http://qapsula.com/smartquestion-fr?utm_source=exampleapp&utm_medium=app&utm_campaign=promo&utm_content=clover_late";
        } else if ("Symptom".equals(qapsulaType)) {
            url = "http://qapsula.com/smartquestion-fr?utm_source=exampleapp&utm_medium=app&utm_campaign=promo&utm_content=clover_symptom";
        } else {
            throw new IllegalStateException("Invalid qapsulaType");
        }
        return url;
    }


    public void onAskClicked() {
        // The URL is resolved first, so an unknown type throws before any hidden marking or click
        // tracking happens.
        getViewState().openUrl(getQapsulaUrl());
        MarkQapsulaBannerHiddenUseCase.Params params = new MarkQapsulaBannerHiddenUseCase.Params(false, qapsulaType);
        markQapsulaBannerHiddenUseCase.execute(params, null);
        QapsulaClickEvent event = new QapsulaClickEvent(qapsulaType, "Qapsula");
        trackEventUseCase.execute(event, null);
        getViewState().hideBanner();
    }

    public void onLaterClicked() {
        // This handler uses the no-argument Params, unlike the other handlers, which pass a flag
        // together with the current type.
        MarkQapsulaBannerHiddenUseCase.Params params = new MarkQapsulaBannerHiddenUseCase.Params();

        markQapsulaBannerHiddenUseCase.execute(params, null);
        getViewState().hideBanner();
    }

    public void onCloseClicked() {
        // The true flag sets a close apart from the false flag used by the ask and
        // do-not-show-again paths.
        MarkQapsulaBannerHiddenUseCase.Params params = new MarkQapsulaBannerHiddenUseCase.Params(true, qapsulaType);

        Integer result = markQapsulaBannerHiddenUseCase.execute(params, 0);

        QapsulaNotShownEvent notShownEvent = new QapsulaNotShownEvent(qapsulaType, "Qapsula");
        trackEventUseCase.execute(notShownEvent, null);


        // Only a result of exactly 1 opens the dialog that offers later or do-not-show-again. Null
        // or any other value hides the banner at once.
        if (result == null || result != 1) {
            getViewState().hideBanner();
        } else {
            getViewState().showDialog();
        }
    }

    public void onDoNotShowAgainClicked() {
        MarkQapsulaBannerHiddenUseCase.Params params = new MarkQapsulaBannerHiddenUseCase.Params(false, qapsulaType);
        markQapsulaBannerHiddenUseCase.execute(params, null);
        getViewState().hideBanner();
    }
}

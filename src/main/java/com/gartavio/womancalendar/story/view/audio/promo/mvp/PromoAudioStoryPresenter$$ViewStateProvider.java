package com.gartavio.womancalendar.story.view.audio.promo.mvp;

import promoaudioview.PromoAudioStoryViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh PromoAudioStoryViewState, through which view commands for this presenter
 * pass.
 */
public class PromoAudioStoryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PromoAudioStoryViewState();
    }
}

/*
 * Supplies a new AudioStoryViewState each time Moxy asks for the view state behind
 * AudioStoryPresenter.
 */
package com.gartavio.womancalendar.story.view.audio.mvp;

import audioview.AudioStoryViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AudioStoryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AudioStoryViewState();
    }
}

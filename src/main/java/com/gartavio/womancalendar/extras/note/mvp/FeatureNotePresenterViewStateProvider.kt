package com.gartavio.womancalendar.extras.note.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import featurenote.FeatureNoteViewState

/**
 * Supplies Moxy with a new FeatureNoteViewState that records commands for the view.
 */
class FeatureNotePresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FeatureNoteViewState()
}

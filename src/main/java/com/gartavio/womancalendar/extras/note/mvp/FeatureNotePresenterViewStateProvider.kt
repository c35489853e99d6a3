/*
 * Gives FeatureNotePresenter a new FeatureNoteViewState on every getViewState call.
 */
package com.gartavio.womancalendar.extras.note.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import featurenote.FeatureNoteViewState

class `FeatureNotePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FeatureNoteViewState()
}

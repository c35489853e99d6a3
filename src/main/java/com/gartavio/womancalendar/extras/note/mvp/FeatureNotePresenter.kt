/*
 * On the first view attach, the presenter hands the view a visibility flag taken from
 * CanReturnFeaturesUseCase.executeNonNull(null, false).
 */
package com.gartavio.womancalendar.extras.note.mvp

import moxy.MvpPresenter
import usecase.CanReturnFeaturesUseCase
import featurenote.FeatureNoteMvpView

class FeatureNotePresenter(
    private val canReturnFeaturesUseCase: CanReturnFeaturesUseCase
) : MvpPresenter<FeatureNoteMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setVisible(canReturnFeaturesUseCase.executeNonNull(null, false))
    }
}

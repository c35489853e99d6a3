/*
 * On the first view attach, tells the VisibilityView whether to show itself, using
 * IsUserFromEuOrGBUseCase.executeNonNull called with null and false.
 */
package com.gartavio.womancalendar.extras.zalreLix.mvp

import app.experiments.IsUserFromEuOrGBUseCase
import app.visibility.VisibilityView
import moxy.MvpPresenter

class NotMedicalDevicePresenter(
    private val isUserFromEuOrGBUseCase: IsUserFromEuOrGBUseCase,
) : MvpPresenter<VisibilityView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCanShow(isUserFromEuOrGBUseCase.executeNonNull(null, false))
    }
}

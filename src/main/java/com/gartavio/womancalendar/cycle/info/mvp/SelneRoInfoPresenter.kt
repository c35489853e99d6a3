package com.gartavio.womancalendar.cycle.info.mvp

import analytics.TrackEventUseCase
import moxy.MvpPresenter
import moxy.MvpView
import events.SelneRoOpenedEvent
import events.SelneRoSource
import javax.inject.Inject

class SelneRoInfoPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<MvpView>() {

    /**
     * Records that the summary was opened, tagged with its source.
     */
    fun trackOpened(source: SelneRoSource) {
        trackEventUseCase.trackWithDefault(SelneRoOpenedEvent(source), null)
    }
}

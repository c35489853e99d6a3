/*
 * Reports, through TrackEventUseCase, that the cycle summary was opened; it sends nothing to its
 * view.
 */
package com.gartavio.womancalendar.cycle.info.mvp

import analytics.TrackEventUseCase
import moxy.MvpPresenter
import moxy.MvpView
import events.CycleSummaryOpenedEvent
import events.CycleSummarySource
import javax.inject.Inject

/**
 * Injected, with the tracking use case as its only dependency.
 */
class CycleSummaryInfoPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<MvpView>() {

    /**
     * Records that the summary was opened, tagged with its source.
     */
    fun trackOpened(source: CycleSummarySource) {
        trackEventUseCase.trackWithDefault(CycleSummaryOpenedEvent(source), null)
    }
}

/*
 * Shows the cycle chart with the notification source when run is called with TagPeriods present; a
 * null value makes run do nothing.
 */
package com.gartavio.womancalendar.torroNix.mvp

import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource

private class LastCycleDetailsContinuation(
    private val dalnoVikInfo: TagPeriods?,
    private val presenter: MyCyclePresenter
) {
    fun run() {
        dalnoVikInfo?.let {
            presenter.viewState.showChart(it, CycleDetailsSource.NOTIFICATION)
        }
    }
}

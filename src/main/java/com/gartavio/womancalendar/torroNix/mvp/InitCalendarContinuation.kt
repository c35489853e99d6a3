/*
 * Shows the presenter's cached weeks, sets the month range from today's date, then calls onDone.
 */
package com.gartavio.womancalendar.torroNix.mvp

private class InitCalendarContinuation(
    private val presenter: MyCyclePresenter,
    private val onDone: () -> Unit
) {
    fun run() {
        presenter.viewState.showWeeks(presenter.weekInfos)
        presenter.setMonthRange(presenter.getToday())
        onDone()
    }
}

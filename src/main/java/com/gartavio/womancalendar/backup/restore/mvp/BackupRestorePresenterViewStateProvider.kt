/*
 * Gives Moxy a new CycleStagesViewState on each getViewState call, the view state for
 * BackupRestorePresenter.
 */
package com.gartavio.womancalendar.backup.restore.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import stages.view.CycleStagesViewState

class `BackupRestorePresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleStagesViewState()
    }
}

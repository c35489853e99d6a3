/*
 * Supplies the presenter's view state: each getViewState call returns a new BackupHelpViewState
 * for the plain MvpView.
 */
package com.gartavio.womancalendar.backup.help.mvp

import backuphelp.BackupHelpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BackupHelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BackupHelpViewState()
    }
}

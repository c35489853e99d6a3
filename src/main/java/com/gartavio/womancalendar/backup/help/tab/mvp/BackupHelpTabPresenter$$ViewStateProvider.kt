/*
 * Supplies the tab presenter's view state: every getViewState call creates a fresh
 * BackupHelpTabViewState for a plain MvpView.
 */
package com.gartavio.womancalendar.backup.help.tab.mvp

import backuphelptab.BackupHelpTabViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BackupHelpTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BackupHelpTabViewState()
    }
}

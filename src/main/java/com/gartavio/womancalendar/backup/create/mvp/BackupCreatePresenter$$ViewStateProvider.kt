package com.gartavio.womancalendar.backup.create.mvp

import app.backup.BackupViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy asks this provider for the view state of BackupCreatePresenter.
 */
class `BackupCreatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BackupViewState()
    }
}

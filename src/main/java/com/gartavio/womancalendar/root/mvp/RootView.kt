package com.gartavio.womancalendar.root.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface RootView : MvpView {

    /**
     * An app update is available and may be asked for now; the answer goes to
     * RootPresenter.onAppUpdateRequested or onAppUpdateCanceled.
     */
    @OneExecution
    fun requestAppUpdate()
}

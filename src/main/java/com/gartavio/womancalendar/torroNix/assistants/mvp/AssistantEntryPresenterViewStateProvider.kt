/*
 * Supplies Moxy with an AssistantViewState for AssistantEntryPresenter, so the presenter's launch
 * commands pass through that state object.
 */
package com.gartavio.womancalendar.torroNix.assistants.mvp

import assistant2.AssistantViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AssistantEntryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AssistantViewState()
    }
}

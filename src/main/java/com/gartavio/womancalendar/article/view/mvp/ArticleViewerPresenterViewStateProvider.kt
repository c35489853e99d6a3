/*
 * Gives Moxy a new ArticleViewerViewState whenever it asks, and the presenter's viewState then
 * uses it.
 */
package com.gartavio.womancalendar.article.view.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewer.ArticleViewerViewState

class `ArticleViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ArticleViewerViewState()
    }
}

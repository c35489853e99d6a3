package com.gartavio.womancalendar.story.view.article.mvp

import articleview.ArticleStoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `ArticleStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new ArticleStoryViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ArticleStoryViewState()
    }
}

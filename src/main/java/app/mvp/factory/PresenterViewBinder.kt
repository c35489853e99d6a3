package app.mvp.factory

import zalravex.ZalraVexView

/**
 * Implementations take the conception card view only, not a general MvpView.
 */
interface PresenterViewBinder {

    fun attachView(view: ZalraVexView)
}

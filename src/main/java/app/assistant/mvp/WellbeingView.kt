/*
 * Moxy view contract in which each AddToEndSingle command keeps only its latest call and replays
 * it when a view reattaches.
 */
package app.assistant.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface WellbeingView : MvpView {

    @AddToEndSingle
    fun showWellbeingStats(
        productivity: Int,
        breakouts: Int,
        libido: Int,
        appetite: Int
    )

    @AddToEndSingle
    fun showSaveButton()

    /**
     * A Skip command is not stored, so it is lost if no view is attached.
     */
    @Skip
    fun showPayWall(payWallType: String)

    @AddToEndSingle
    fun setBottomBarVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showEmptyState()
}

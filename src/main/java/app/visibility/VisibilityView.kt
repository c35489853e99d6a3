/*
 * Moxy view told whether it may show, with only the latest value replayed.
 */
package app.visibility

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface VisibilityView : MvpView {
    @AddToEndSingle
    fun setCanShow(canShow: Boolean)
}

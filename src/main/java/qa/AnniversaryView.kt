package qa

import app.period.Period
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The anniversary dialog: the term being celebrated, and the paywall opened for it.
 */
interface AnniversaryView : MvpView {

    @AddToEndSingle
    fun showTerm(term: Period)

    @Skip
    fun openPayWall(term: Period)
}

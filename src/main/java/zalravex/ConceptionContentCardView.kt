package zalravex

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/**
 * View of the conception content card.
 */
interface ConceptionContentCardView : MvpView {

    /**
     * Not replayed, so a view that attaches later does not open the content screen again.
     */
    @Skip
    fun openConceptionContentCard()
}

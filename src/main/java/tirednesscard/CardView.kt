package tirednesscard

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CardView : MvpView {

    /**
     * Not replayed, so a view that attaches later does not open the assessment again.
     */
    @Skip
    fun openAssessmentScreen()

    @AddToEndSingle
    fun onViewDestroyed()
}

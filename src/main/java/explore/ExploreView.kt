/*
 * Moxy view taking the explore step's result; later-attached views miss it.
 */
package explore

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ExploreView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}

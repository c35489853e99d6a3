/*
 * A Moxy view for an intercut that shows an insight. A view that attaches later gets the latest
 * insight, but not the step's completion.
 */
package intercut

import app.onboarding.insight.InsightType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface SexBlockIntercutView : MvpView {

    @AddToEndSingle
    fun showIntercut(intercut: InsightType)

    @Skip
    fun completeStep(result: ScopeResult)
}

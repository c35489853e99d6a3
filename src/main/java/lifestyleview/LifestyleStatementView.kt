/*
 * Declares the lifestyle statement step's view: it shows a lifestyle and hands on the step's
 * result.
 */
package lifestyleview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import onboarding7.Lifestyle
import scope.ScopeResult

interface LifestyleStatementView : MvpView {

    @AddToEndSingle
    fun showLifestyle(lifestyle: Lifestyle?)

    @Skip
    fun showResult(result: ScopeResult)
}

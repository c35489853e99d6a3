/*
 * Four calls on the security PIN screen: the three display calls replay to a reattached view,
 * while completeStep never does.
 */
package securitypin

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface SecurityPinView : MvpView {

    @AddToEndSingle
    fun setBiometricType(type: Int)

    @AddToEndSingle
    fun showPinSet()

    @AddToEndSingle
    fun showBiometricSetup()

    @Skip
    fun completeStep(result: ScopeResult)
}

/*
 * Moxy view for the doctors step; its result is never replayed.
 */
package ek

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DoctorsStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)
}

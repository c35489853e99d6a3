/*
 * Closing and result calls that reach only views attached at the time.
 */
package cn

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface TirednessQuizDescriptionStepView : MvpView {

    @Skip
    fun close()

    @Skip
    fun onResult(result: StepResult)
}

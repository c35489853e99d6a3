package pinsetupview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The older onboarding's PIN setup request step.
 */
interface PinSetupRequestView : MvpView {

    @AddToEndSingle
    fun setCanChangePassword(canChangePassword: Boolean)

    /**
     * The PIN was set or declined: the step is done.
     */
    @OneExecution
    fun finishPinSetup()

    @OneExecution
    fun closeView()
}

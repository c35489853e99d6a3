package securitypinview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * View of the older onboarding PIN step (onboarding.step.pin): its presenter shows the security
 * option, opens the PIN setup and hands the step result back.
 */
interface SecurityPinView : MvpView {

    /**
     * type: 1 face, 2 fingerprint, anything else PIN; canSkip shows the secondary (skip) button.
     */
    @AddToEndSingle
    fun showBiometricType(type: Int, canSkip: Boolean)

    /**
     * Opens the PIN setup (adding it once).
     */
    @AddToEndSingle
    fun showPasswordSaved()

    /**
     * Binds an already added PIN setup to this step, so its end moves the step on.
     */
    @AddToEndSingle
    fun showNextStep()

    @Skip
    fun sendResult(result: StepResult)
}

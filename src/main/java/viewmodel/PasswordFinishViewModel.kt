/*
 * Starts the post-password feature in the Idle state. Every action from accept goes to
 * PasswordFinishBusinessLogic, which publishes results through the runtime's showState and
 * showEffect.
 */
package viewmodel

import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction
import ru.evtatia.sdk.auth.password.finish.PasswordFinishBusinessLogic
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState
import ru.evtatia.sdk.march.RuntimeViewModel

/** The view model of the step after a password is set. */
class PasswordFinishViewModel : RuntimeViewModel<PasswordFinishState, PasswordFinishAction, PasswordFinishEffect>(
    "PasswordFinish",
    { Out(PasswordFinishState.Idle) { input { showState(this.state) } } },
    { PasswordFinishBusinessLogic(showState, showEffect) },
) {

    // Passes the action to the runtime, which runs it through the business logic.
    fun accept(action: PasswordFinishAction) = handleAction(action)
}

package ru.evtatia.sdk.auth.password.finish

import android.content.Intent
import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.ProcessType

/** The password is set; [Progress] while the sign-in that follows runs. */
sealed interface PasswordFinishState {
    object Idle : PasswordFinishState
    object Progress : PasswordFinishState
}

sealed interface PasswordFinishAction {
    /** Goes on to sign in with the new password. */
    object BackPressed : PasswordFinishAction
    /** The sign-in ended without a result. */
    object ProcessFinished : PasswordFinishAction
    data class ResultReceived(val intent: Intent) : PasswordFinishAction
}

data class ProcessTypeEvent(val processType: ProcessType) : PasswordFinishAction

sealed interface PasswordFinishEffect {
    /** Start the sign-in. */
    object Finish : PasswordFinishEffect
    /** End the flow with the sign-in's [intent], if any. */
    data class Success(val intent: Intent?) : PasswordFinishEffect
}

/**
 * Reduces the end of a password change or recovery: going on starts the sign-in with the new
 * password; its result, or its end without one, ends the flow.
 */
class PasswordFinishBusinessLogic(
    private val showState: suspend (PasswordFinishState) -> PasswordFinishAction,
    private val showEffect: suspend (PasswordFinishEffect) -> Unit,
) : (PasswordFinishState, PasswordFinishAction) -> Out<PasswordFinishState, PasswordFinishAction> {

    override fun invoke(state: PasswordFinishState, action: PasswordFinishAction): Out<PasswordFinishState, PasswordFinishAction> =
        when (action) {
            is ProcessTypeEvent -> show(state)
            is PasswordFinishAction.BackPressed ->
                if (state is PasswordFinishState.Progress) show(state) else effect(PasswordFinishState.Progress, PasswordFinishEffect.Finish)
            is PasswordFinishAction.ResultReceived -> effect(PasswordFinishState.Idle, PasswordFinishEffect.Success(action.intent))
            is PasswordFinishAction.ProcessFinished -> effect(PasswordFinishState.Idle, PasswordFinishEffect.Success(null))
        }

    private fun show(state: PasswordFinishState): Out<PasswordFinishState, PasswordFinishAction> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PasswordFinishState, effect: PasswordFinishEffect): Out<PasswordFinishState, PasswordFinishAction> = Out(state) {
        output { showEffect(effect) }
        input { showState(this.state) }
    }
}

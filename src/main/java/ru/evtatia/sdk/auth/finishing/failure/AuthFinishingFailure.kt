package ru.evtatia.sdk.auth.finishing.failure

import mvi.Out
import mvi.input
import mvi.output

/** The failure the sign-in ended with. */
sealed interface FailureType

/** [factorToEnsureSafety]: the server asks the user to turn to its technical support. */
data class KnownFailure(val factorToEnsureSafety: Boolean) : FailureType

/** What the failure screen tells its view model. */
sealed interface FailureAction

/** The support button: ask how to reach support. */
object Retry : FailureAction

/** The action button: leave the sign-in. */
object Dismiss : FailureAction

object Email : FailureAction

object Support : FailureAction

/** One-off events of the failure screen. */
sealed interface FailureEffect

/** Show the ways to reach support. */
object ShowLoading : FailureEffect

object CallSupport : FailureEffect

object SendEmail : FailureEffect

object Close : FailureEffect

/** Turns each action of the failure screen into its effect; the failure shown stays. */
class AuthFinishingFailureBusinessLogic(
    private val showState: suspend (FailureType) -> FailureAction,
    private val showEffect: suspend (FailureEffect) -> Unit,
) : (FailureType, FailureAction) -> Out<FailureType, FailureAction> {

    override fun invoke(state: FailureType, action: FailureAction): Out<FailureType, FailureAction> {
        val effect = when (action) {
            Retry -> ShowLoading
            Dismiss -> Close
            Email -> SendEmail
            Support -> CallSupport
        }
        return Out(state) {
            output { showEffect(effect) }
            input { showState(this.state) }
        }
    }
}

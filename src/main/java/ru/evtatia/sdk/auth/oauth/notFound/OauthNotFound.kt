package ru.evtatia.sdk.auth.oauth.notFound

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.loading.LoadingInteractor
import ru.evtatia.sdk.auth.router.AuthRoute

/** State of the "no account for this social account" step: waiting, a login or a registration being opened. */
sealed interface OauthNotFoundState

object OauthNotFoundIdleState : OauthNotFoundState

/** A login is being opened. */
object OauthNotFoundProcessingState : OauthNotFoundState

/** A registration is being opened. */
object OauthNotFoundCompletedState : OauthNotFoundState

/** What the screen and the server tell the step, and what it tells the screen. */
interface OauthNotFoundEvent

/** The user registers a new account from the social process [processId]. */
data class OauthNotFoundRetryEvent(val processId: String) : OauthNotFoundEvent

/** The user signs in to an account of theirs instead, leaving the social process [processId]. */
data class OauthNotFoundCancelEvent(val processId: String) : OauthNotFoundEvent

data class OauthNotFoundErrorEvent(val error: Failure) : OauthNotFoundEvent

/** The registration opened: its first screen is [result]. */
data class OauthNotFoundSuccessEvent(val result: AuthRoute) : OauthNotFoundEvent

/** The login opened with its first step [result]. */
data class OauthNotFoundContinueEvent(val result: LoginProcess) : OauthNotFoundEvent

/**
 * Reduces the step: a registration opens a registration process at the sign-in server and goes on
 * with its email; a login opens a login process and goes on with its first step.
 */
class OauthNotFoundBusinessLogic(
    private val showState: suspend (OauthNotFoundState) -> OauthNotFoundEvent,
    private val showEffect: suspend (OauthNotFoundEvent) -> Unit,
    private val server: LoadingInteractor,
) : (OauthNotFoundState, OauthNotFoundEvent) -> Out<OauthNotFoundState, OauthNotFoundEvent> {

    override fun invoke(state: OauthNotFoundState, action: OauthNotFoundEvent): Out<OauthNotFoundState, OauthNotFoundEvent> =
        when {
            action is OauthNotFoundSuccessEvent || action is OauthNotFoundContinueEvent || action is OauthNotFoundErrorEvent ->
                Out(OauthNotFoundIdleState) {
                    output { showEffect(action) }
                    input { showState(this.state) }
                }
            // A request already running takes no second one.
            state != OauthNotFoundIdleState -> show(state)
            action is OauthNotFoundRetryEvent -> request(OauthNotFoundCompletedState) {
                OauthNotFoundSuccessEvent(AuthRoute.EmailEnter(server.createRegistrationProcess(), ProcessType.ENROLLMENT, null))
            }
            action is OauthNotFoundCancelEvent -> request(OauthNotFoundProcessingState) {
                OauthNotFoundContinueEvent(server.createLoginProcess())
            }
            else -> show(state)
        }

    private fun show(state: OauthNotFoundState): Out<OauthNotFoundState, OauthNotFoundEvent> =
        Out(state) { input { showState(this.state) } }

    private fun request(state: OauthNotFoundState, call: suspend () -> OauthNotFoundEvent): Out<OauthNotFoundState, OauthNotFoundEvent> =
        Out(state) {
            input { showState(this.state) }
            input {
                try {
                    call()
                } catch (failure: Failure) {
                    OauthNotFoundErrorEvent(failure)
                }
            }
        }
}

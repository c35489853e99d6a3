package ru.evtatia.sdk.auth.finishing.success

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** State of the finishing step of the sign-in. */
sealed interface AuthFinishingSuccessState {

    object Loading : AuthFinishingSuccessState

    /** The application that asks for access. */
    data class Content(val applicationInfo: ApplicationInfo) : AuthFinishingSuccessState

    data class AccountError(val accessToken: String, val failure: Failure) : AuthFinishingSuccessState

    data class AcquireError(val failure: Failure) : AuthFinishingSuccessState
}

/** The process is authorized with [accessToken]. */
data class AuthorizationAcquired(val accessToken: String) : AcquireEvent

data class AcquireFailed(val failure: Failure) : AcquireEvent

/** One-off events of the finishing step. */
sealed interface AuthFinishingSuccessEffect

/** The process is authorized; [result] is its access token. */
data class SuccessState(val result: String) : AuthFinishingSuccessEffect

/** The server refused to authorize the process. */
data class ErrorState(val failure: Failure) : AuthFinishingSuccessEffect

/** The sign-in ends with [effect]; [hasAccess] tells whether an access token was had. */
data class ProcessState(val effect: AuthFinishingSuccessEffectF, val hasAccess: Boolean) : AuthFinishingSuccessEffect

/** What the sign-in hands back to the host app. */
data class AuthFinishingSuccessEffectF(val accessToken: String, val bindSocialAccountResult: OauthResult?)

/** The sign-in server's call that this step makes. */
interface AuthFinishingSuccessInteractor {
    suspend fun acquireAuthorization(processType: ProcessType, processId: String): String
}

/**
 * Reduces the finishing step: a process without a token is authorized by the server, a token ends
 * the sign-in; a refusal of the server opens the failure screen, any other failure can be reloaded.
 */
class AuthFinishingSuccessBusinessLogic(
    private val showState: suspend (AuthFinishingSuccessState) -> AcquireEvent,
    private val showEffect: suspend (AuthFinishingSuccessEffect) -> Unit,
    private val interactor: AuthFinishingSuccessInteractor,
) : (AuthFinishingSuccessState, AcquireEvent) -> Out<AuthFinishingSuccessState, AcquireEvent> {

    override fun invoke(state: AuthFinishingSuccessState, action: AcquireEvent): Out<AuthFinishingSuccessState, AcquireEvent> =
        when (action) {
            is ProcessAcquireEvent -> Out(AuthFinishingSuccessState.Loading) {
                input { showState(this.state) }
                input {
                    try {
                        AuthorizationAcquired(interactor.acquireAuthorization(action.processType, action.processId))
                    } catch (failure: Failure) {
                        AcquireFailed(failure)
                    }
                }
            }
            is ApplicationInfoEvent -> show(AuthFinishingSuccessState.Content(action.applicationInfo))
            is BindSocialEvent -> effect(
                state,
                ProcessState(AuthFinishingSuccessEffectF(action.accessToken, action.bindSocialAccountResult), action.accessToken.isNotBlank())
            )
            is AuthorizationAcquired -> effect(state, SuccessState(action.accessToken))
            is AcquireFailed -> if (action.failure is FeatureFailure) {
                effect(state, ErrorState(action.failure))
            } else {
                show(AuthFinishingSuccessState.AcquireError(action.failure))
            }
        }

    private fun show(state: AuthFinishingSuccessState): Out<AuthFinishingSuccessState, AcquireEvent> =
        Out(state) { input { showState(this.state) } }

    private fun effect(state: AuthFinishingSuccessState, effect: AuthFinishingSuccessEffect): Out<AuthFinishingSuccessState, AcquireEvent> =
        Out(state) {
            output { showEffect(effect) }
            input { showState(this.state) }
        }
}

package ru.evtatia.sdk.auth.loading

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.loading.presentation.ErrorMessageCollector
import ru.evtatia.sdk.auth.loading.presentation.ForcedRegistrationCollector
import ru.evtatia.sdk.auth.router.AuthRoute

/** State of the loading step that opens a sign-in process. */
sealed interface LoadingState {
    object Progress : LoadingState
    data class Error(val failure: Failure) : LoadingState
}

/** What the screen and the server tell the loading step. */
interface LoadingAction

/** Opens the process: a registration one when [isForcedRegistration], else a login one. */
data class ForcedRegistrationEffect(val isForcedRegistration: Boolean) : LoadingAction

/** What the loading step asks the screen to do. */
sealed interface LoadingEffect {

    /** The social service of [enterCode] answered the code in [data]; [returnUrl] is where it returned to. */
    data class Value(
        val enterCode: LoginProcessEnterOauthCode,
        val data: android.net.Uri,
        val returnUrl: String?,
    ) : LoadingAction
}

data class RouteEffect(val route: AuthRoute) : LoadingEffect

data class LoginProcessEffect(val loginProcess: LoginProcess) : LoadingEffect

/** [flag]: the step follows a social service's answer, so a password asked now is a forced login. */
data class LoginProcessWithFlagEffect(val loginProcess: LoginProcess, val flag: Boolean) : LoadingEffect

data class OauthEffect(val loginProcess: LoginProcessEnterOauthCode) : LoadingEffect

object FinishEffect : LoadingEffect

object CancelEffect : LoadingEffect

internal data class ProcessOpened(val process: LoginProcess, val forced: Boolean) : LoadingAction

internal data class RegistrationOpened(val processId: String) : LoadingAction

internal data class LoadingFailed(val failure: Failure) : LoadingAction

/** The sign-in server's calls that this step makes. */
interface LoadingInteractor {
    /** Opens a login process and answers its first step. */
    suspend fun createLoginProcess(): LoginProcess

    /** Opens a registration process; answers its id. */
    suspend fun createRegistrationProcess(): String

    /** Hands the social service's answer [code] to the login process [processId]; answers its next step. */
    suspend fun enterOauthCode(processId: String, code: String): LoginProcess
}

/**
 * Reduces the loading step: it opens the process the route asks for and hands its first step to the
 * screen; a social service's answer goes to the server and its next step to the screen.
 */
class LoadingBusinessLogic(
    private val showState: suspend (LoadingState) -> LoadingAction,
    private val showEffect: suspend (LoadingEffect) -> Unit,
    private val interactor: LoadingInteractor,
) : (LoadingState, LoadingAction) -> Out<LoadingState, LoadingAction> {

    override fun invoke(state: LoadingState, action: LoadingAction): Out<LoadingState, LoadingAction> = when (action) {
        is ForcedRegistrationEffect -> progress {
            if (action.isForcedRegistration) {
                RegistrationOpened(interactor.createRegistrationProcess())
            } else {
                ProcessOpened(interactor.createLoginProcess(), false)
            }
        }
        is LoadingEffect.Value -> progress { ProcessOpened(interactor.enterOauthCode(action.enterCode.processId, action.data.toString()), true) }
        is ForcedRegistrationCollector.Value -> progress { ProcessOpened(interactor.enterOauthCode(action.enterCode.processId, action.data.toString()), true) }
        is ErrorMessageCollector.VkId -> if (action.silentToken == null || action.uuid == null) {
            show(LoadingState.Error(SocialAccountAuthFailure()))
        } else {
            progress { ProcessOpened(interactor.enterOauthCode(action.enterCode.processId, action.silentToken), true) }
        }
        is ProcessOpened -> Out(LoadingState.Progress) {
            output {
                showEffect(
                    when {
                        action.process is LoginProcessEnterOauthCode -> OauthEffect(action.process)
                        action.forced -> LoginProcessWithFlagEffect(action.process, true)
                        else -> LoginProcessEffect(action.process)
                    }
                )
            }
            input { showState(this.state) }
        }
        is RegistrationOpened -> Out(LoadingState.Progress) {
            output { showEffect(RouteEffect(AuthRoute.EmailEnter(action.processId, ProcessType.REGISTRATION, null))) }
            input { showState(this.state) }
        }
        is LoadingFailed -> show(LoadingState.Error(action.failure))
        else -> show(state)
    }

    private fun show(state: LoadingState): Out<LoadingState, LoadingAction> = Out(state) { input { showState(this.state) } }

    private fun progress(request: suspend () -> LoadingAction): Out<LoadingState, LoadingAction> =
        Out(LoadingState.Progress) {
            input { showState(this.state) }
            input {
                try {
                    request()
                } catch (failure: Failure) {
                    LoadingFailed(failure)
                }
            }
        }
}

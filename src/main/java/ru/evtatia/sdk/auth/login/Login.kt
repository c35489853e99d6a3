package ru.evtatia.sdk.auth.login

import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError

/** The login typed so far. */
data class LoginContent(val login: String = "") {
    val isValid: Boolean get() = login.isNotBlank()
}

/** State of the login entry screen. */
sealed interface LoginState {
    val content: LoginContent
}

data class LoginContentState(override val content: LoginContent) : LoginState

/** The login of [content] is being sent. */
data class LoginProgressState(override val content: LoginContent) : LoginState

/** What the screen and the server tell the login entry step. */
sealed interface LoginAction

data class LoginInput(val login: String) : LoginAction

/** The user goes on with the login entered, in the process [processId] that expires at [expireAt]. */
data class LoginEnterEvent(val processId: String, val expireAt: OffsetDateTime) : LoginAction

/** The user asks to start the process again. */
object ProcessTypeAction : LoginAction

internal data class LoginSucceeded(val process: LoginProcess) : LoginAction

internal data class LoginFailed(val failure: Failure) : LoginAction

sealed interface LoginEffect {
    data class Proceed(val process: LoginProcess) : LoginEffect
    data class Failed(val failure: Failure) : LoginEffect
    object ShowExpireDialog : LoginEffect
    object Reset : LoginEffect
}

/** The sign-in server's call that this step makes. */
interface LoginEnterInteractor {
    /** Answers the next step of the login process [processId] for [login]. */
    suspend fun enterLogin(processId: String, login: String): LoginProcess
}

/**
 * Reduces the login entry step: the login is sent to the server when the user goes on, unless the
 * process has expired; the server's next step is handed to the screen.
 */
class LoginBusinessLogic(
    private val showState: suspend (LoginState) -> LoginAction,
    private val showEffect: suspend (LoginEffect) -> Unit,
    private val source: suspend () -> LoginAction,
    private val interactor: LoginEnterInteractor,
) : (LoginState, LoginAction) -> Out<LoginState, LoginAction> {

    override fun invoke(state: LoginState, action: LoginAction): Out<LoginState, LoginAction> {
        val content = state.content
        return when (action) {
            is LoginInput -> show(LoginContentState(LoginContent(action.login)))
            is LoginEnterEvent -> when {
                !content.isValid -> show(LoginContentState(content))
                action.expireAt.isBefore(OffsetDateTime.now()) -> effect(content, LoginEffect.ShowExpireDialog)
                else -> Out(LoginProgressState(content)) {
                    input { showState(this.state) }
                    input {
                        try {
                            LoginSucceeded(interactor.enterLogin(action.processId, content.login))
                        } catch (failure: Failure) {
                            LoginFailed(failure)
                        }
                    }
                }
            }
            is LoginSucceeded -> effect(content, LoginEffect.Proceed(action.process))
            is LoginFailed -> if ((action.failure as? FeatureFailure)?.error == RegistrationProcessError.ProcessExpired) {
                effect(content, LoginEffect.ShowExpireDialog)
            } else {
                effect(content, LoginEffect.Failed(action.failure))
            }
            is ProcessTypeAction -> effect(content, LoginEffect.Reset)
        }
    }

    private fun show(state: LoginState): Out<LoginState, LoginAction> = Out(state) { input { showState(this.state) } }

    private fun effect(content: LoginContent, effect: LoginEffect): Out<LoginState, LoginAction> =
        Out(LoginContentState(content)) {
            output { showEffect(effect) }
            input { showState(this.state) }
        }
}

package ru.evtatia.sdk.auth.password.create

import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** The least length of a new password; the generated password has exactly this length. */
const val MIN_PASSWORD_LENGTH = 8

fun hasValidLength(password: String): Boolean = password.length >= MIN_PASSWORD_LENGTH

fun hasValidLetters(password: String): Boolean = password.any { it.isLowerCase() } && password.any { it.isUpperCase() }

fun hasNumbers(password: String): Boolean = password.any { it.isDigit() }

/**
 * State of the password creation step: the two fields, whether a submit has been tried (then the
 * field errors show), and the offers consent handed on with the result.
 */
data class PasswordCreateState(
    val processType: ProcessType? = null,
    val password: String = "",
    val confirmPassword: String = "",
    val submitted: Boolean = false,
    val isProgress: Boolean = false,
    val offersAccepted: Boolean = false,
) {
    val isValidPassword: Boolean get() = hasValidLength(password) && hasValidLetters(password) && hasNumbers(password)
    val isValidConfirmation: Boolean get() = confirmPassword.isNotEmpty() && confirmPassword == password
}

/** What the screen and the server tell the password creation step. */
sealed interface PasswordCreateAction

data class PasswordChanged(val password: String) : PasswordCreateAction

data class ConfirmPasswordChanged(val password: String) : PasswordCreateAction

/** A generated password fills both fields. */
data class NewPasswordGenerated(val password: String) : PasswordCreateAction

object PasswordVisibilityChanged : PasswordCreateAction

data class OffersToggled(val accepted: Boolean) : PasswordCreateAction

/** The create button: sends the password unless the process has expired. */
data class ResendCodeRequested(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : PasswordCreateAction

object BackClicked : PasswordCreateAction

data class PasswordSet(val token: String) : PasswordCreateAction

data class PasswordRequestFailed(val failure: Failure) : PasswordCreateAction

/** What the screen sends as it starts. */
sealed interface PasswordCreateEvent : PasswordCreateAction {
    data class Start(val processType: ProcessType) : PasswordCreateEvent
}

/** One-off effects of the password creation screen. */
sealed interface PasswordCreateEffect {
    object ShowExpireDialog : PasswordCreateEffect
    data class ShowProcessError(val processError: ru.evtatia.sdk.auth.api.model.ProcessError) : PasswordCreateEffect
    data class ShowFailure(val failure: Failure) : PasswordCreateEffect
    data class PasswordCreated(val token: String, val marketingNewsLetterByEmailAccepted: Boolean) : PasswordCreateEffect
    data class RegistrationCompleted(val token: String, val marketingNewsLetterByEmailAccepted: Boolean) : PasswordCreateEffect
    object Close : PasswordCreateEffect
}

/** The sign-in server's call that this step makes; it answers the access token. */
interface PasswordCreateInteractor {
    suspend fun setPassword(processId: String, password: String): String
}

/**
 * Reduces the password creation step: a password that keeps the rules and is confirmed goes to the
 * server; a registration then completes, any other process has its password created.
 */
class PasswordCreateBusinessLogic(
    private val showState: suspend (PasswordCreateState) -> PasswordCreateAction,
    private val showEffect: suspend (PasswordCreateEffect) -> Unit,
    private val source: suspend () -> PasswordCreateAction,
    private val interactor: PasswordCreateInteractor,
) : (PasswordCreateState, PasswordCreateAction) -> Out<PasswordCreateState, PasswordCreateAction> {

    override fun invoke(state: PasswordCreateState, action: PasswordCreateAction): Out<PasswordCreateState, PasswordCreateAction> =
        when (action) {
            is PasswordCreateEvent.Start -> show(state.copy(processType = action.processType))
            is PasswordChanged -> show(state.copy(password = action.password))
            is ConfirmPasswordChanged -> show(state.copy(confirmPassword = action.password))
            is NewPasswordGenerated -> show(state.copy(password = action.password, confirmPassword = action.password))
            is OffersToggled -> show(state.copy(offersAccepted = action.accepted))
            is ResendCodeRequested -> when {
                action.expireAt?.isBefore(OffsetDateTime.now()) == true -> effect(state, PasswordCreateEffect.ShowExpireDialog)
                !state.isValidPassword || !state.isValidConfirmation -> show(state.copy(submitted = true))
                else -> Out(state.copy(submitted = true, isProgress = true, processType = action.processType)) {
                    // The form is disabled while the password is sent: what the screen sends then
                    // is dropped, so it can't cancel the request.
                    input { showDroppingActions(this.state) }
                    input { call { PasswordSet(interactor.setPassword(action.processId, state.password)) } }
                }
            }
            is PasswordSet -> effect(
                state.copy(isProgress = false),
                if (state.processType == ProcessType.REGISTRATION) {
                    PasswordCreateEffect.RegistrationCompleted(action.token, state.offersAccepted)
                } else {
                    PasswordCreateEffect.PasswordCreated(action.token, state.offersAccepted)
                }
            )
            is PasswordRequestFailed -> effect(
                state.copy(isProgress = false),
                (action.failure as? FeatureFailure)?.let { PasswordCreateEffect.ShowProcessError(it.error) }
                    ?: PasswordCreateEffect.ShowFailure(action.failure)
            )
            is BackClicked -> effect(state, PasswordCreateEffect.Close)
            is PasswordVisibilityChanged -> Out.skip(state, source)
        }

    private fun show(state: PasswordCreateState): Out<PasswordCreateState, PasswordCreateAction> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PasswordCreateState, effect: PasswordCreateEffect): Out<PasswordCreateState, PasswordCreateAction> = Out(state) {
        output { showEffect(effect) }
        input { showState(this.state) }
    }

    private suspend fun showDroppingActions(state: PasswordCreateState): Nothing {
        while (true) showState(state)
    }

    private suspend fun call(request: suspend () -> PasswordCreateAction): PasswordCreateAction =
        try {
            request()
        } catch (failure: Failure) {
            PasswordRequestFailed(failure)
        }
}

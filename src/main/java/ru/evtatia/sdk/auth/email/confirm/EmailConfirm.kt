package ru.evtatia.sdk.auth.email.confirm

import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** State of the email confirmation screen: the code entered and whether offers are accepted. */
sealed interface EmailConfirmState

/** The code has its full length and can be sent. */
data class EnabledState(val smsConfirm: String, val promoAgreed: Boolean, val failure: ProcessError? = null) : EmailConfirmState

data class DisabledState(val smsConfirm: String, val promoAgreed: Boolean, val failure: ProcessError? = null) : EmailConfirmState

/** The [code] is being sent. */
data class ProgressState(val code: String, val promoAgreed: Boolean) : EmailConfirmState

/** What the screen and the server tell the email confirmation step. */
sealed interface EmailConfirmAction

object CloseClicked : EmailConfirmAction

object ChangeEmailClicked : EmailConfirmAction

object RetryClicked : EmailConfirmAction

data class CodeEntered(val code: String, val secretLength: Int) : EmailConfirmAction

data class ToggleOffers(val checked: Boolean) : EmailConfirmAction

data class ConfirmClicked(val processType: ProcessType, val processId: String) : EmailConfirmAction

data class ResendClicked(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : EmailConfirmAction

data class SupportClicked(val processType: ProcessType, val processId: String) : EmailConfirmAction

data class ProcessTypeEffect(val processType: ProcessType) : EmailConfirmAction

data class CodeConfirmed(val process: RegistrationProcess?) : EmailConfirmAction

data class RequestFailed(val failure: Failure) : EmailConfirmAction

object CodeResent : EmailConfirmAction

/** One-off events of the email confirmation screen. */
sealed interface EmailConfirmEvent

data class ShowFailureEvent(val failure: Failure) : EmailConfirmEvent

/** The process has expired. */
object ShowProgressEvent : EmailConfirmEvent

/** The email is confirmed; the offers consent goes on with the next [process] step (none: the process is done). */
data class MarketingConsentEvent(val accepted: Boolean, val process: RegistrationProcess?) : EmailConfirmEvent

object BackEvent : EmailConfirmEvent

object CloseEvent : EmailConfirmEvent

object SetEmailEvent : EmailConfirmEvent

/** The sign-in server's calls that this step makes. */
interface EmailConfirmInteractor {
    /** Answers the next step of the process [processId]; none when the confirmed email ends it. */
    suspend fun confirmEmail(processId: String, code: String): RegistrationProcess?
    suspend fun resendEmailCode(processId: String): RegistrationProcess
}

/**
 * Reduces the email confirmation step: a code of the full length can be sent; the server's next
 * step goes on with the offers consent; an expired process shows the expire dialog.
 */
class EmailConfirmBusinessLogic(
    private val showState: suspend (EmailConfirmState) -> EmailConfirmAction,
    private val showEffect: suspend (EmailConfirmEvent) -> Unit,
    private val source: suspend () -> EmailConfirmAction,
    private val interactor: EmailConfirmInteractor,
) : (EmailConfirmState, EmailConfirmAction) -> Out<EmailConfirmState, EmailConfirmAction> {

    override fun invoke(state: EmailConfirmState, action: EmailConfirmAction): Out<EmailConfirmState, EmailConfirmAction> {
        val (code, promoAgreed) = when (state) {
            is EnabledState -> state.smsConfirm to state.promoAgreed
            is DisabledState -> state.smsConfirm to state.promoAgreed
            is ProgressState -> state.code to state.promoAgreed
        }
        return when (action) {
            is CodeEntered -> show(
                if (action.code.length == action.secretLength) EnabledState(action.code, promoAgreed)
                else DisabledState(action.code, promoAgreed)
            )
            is ToggleOffers -> when (state) {
                is EnabledState -> show(state.copy(promoAgreed = action.checked))
                is DisabledState -> show(state.copy(promoAgreed = action.checked))
                is ProgressState -> Out.skip(state, source)
            }
            is ConfirmClicked -> if (state is EnabledState) {
                Out(ProgressState(code, promoAgreed)) {
                    input { showState(this.state) }
                    input { call { CodeConfirmed(interactor.confirmEmail(action.processId, code)) } }
                }
            } else Out.skip(state, source)
            is ResendClicked -> if (action.expireAt.isBefore(OffsetDateTime.now())) {
                effect(state, ShowProgressEvent)
            } else Out(state) {
                input { showState(this.state) }
                input { call { interactor.resendEmailCode(action.processId); CodeResent } }
            }
            is CodeConfirmed -> Out(DisabledState(code, promoAgreed)) {
                output { showEffect(MarketingConsentEvent(promoAgreed, action.process)) }
                input { showState(this.state) }
            }
            is RequestFailed -> {
                val error = (action.failure as? FeatureFailure)?.error
                if (error is RegistrationProcessError.ProcessExpired) {
                    effect(if (state is DisabledState) DisabledState(code, promoAgreed) else EnabledState(code, promoAgreed), ShowProgressEvent)
                } else {
                    effect(if (state is DisabledState) DisabledState(code, promoAgreed, error) else EnabledState(code, promoAgreed, error), ShowFailureEvent(action.failure))
                }
            }
            is CloseClicked -> effect(state, BackEvent)
            is ChangeEmailClicked -> effect(state, SetEmailEvent)
            is SupportClicked -> effect(state, CloseEvent)
            is CodeResent, is RetryClicked, is ProcessTypeEffect -> Out.skip(state, source)
        }
    }

    private fun show(state: EmailConfirmState): Out<EmailConfirmState, EmailConfirmAction> = Out(state) { input { showState(this.state) } }

    private fun effect(state: EmailConfirmState, event: EmailConfirmEvent): Out<EmailConfirmState, EmailConfirmAction> = Out(state) {
        output { showEffect(event) }
        input { showState(this.state) }
    }

    private suspend fun call(request: suspend () -> EmailConfirmAction): EmailConfirmAction =
        try {
            request()
        } catch (failure: Failure) {
            RequestFailed(failure)
        }
}

package ru.evtatia.sdk.two_fa.phoneCall.presentation

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

/** View state of the phone-call code screen. */
internal sealed interface PhoneCallState

/** The call is being asked for. */
internal object LoadingState : PhoneCallState

/** The call could not be asked for; [onAction] leads on. */
internal data class ErrorState(
    val title: String?,
    val message: String,
    val actionText: String,
    val onAction: () -> Unit,
) : PhoneCallState

/**
 * The code form: [sessionType] is CALL when another way of getting the code is offered instead of a
 * new call, which may be asked for from [timer].
 */
internal data class PhoneCallContent(
    val code: String,
    val codeLength: Int,
    val isLoading: Boolean,
    val error: String?,
    val sessionType: SessionType?,
    val timer: LocalDateTime,
) : PhoneCallState

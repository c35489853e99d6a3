package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationFlow

/** The step of a registration process that the sign-in server answers with. */
interface RegistrationProcess : RegistrationFlow.AssistRegistrationFlow

/** The change must first be confirmed with a second factor, in the request [processId]. */
data class TwoFaConfirmation(val processId: String) : RegistrationProcess

/** A second factor already given must be confirmed again, in the request [processId]. */
data class TwoFaReconfirmation(val processId: String) : RegistrationProcess

/**
 * The code of [secretLength] characters sent to [email] must be entered before [expireAt]; a new
 * code may be asked for from [nextResendFrom].
 */
data class EmailConfirmation(
    val processId: String,
    val expireAt: OffsetDateTime,
    val email: String,
    val secretLength: Int,
    val nextResendFrom: OffsetDateTime,
) : RegistrationProcess

/** A password for the account must be created before [expireAt]. */
data class PasswordCreation(val processId: String, val expireAt: OffsetDateTime) : RegistrationProcess

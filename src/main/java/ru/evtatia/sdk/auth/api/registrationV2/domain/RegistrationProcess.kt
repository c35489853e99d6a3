package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime

/** The step of a registration process that the sign-in server answers with. */
sealed interface RegistrationProcess

/** The change must first be confirmed with a second factor, in the request [processId]. */
data class TwoFaConfirmation(val processId: String) : RegistrationProcess

/** A second factor already given must be confirmed again, in the request [processId]. */
data class TwoFaReconfirmation(val processId: String) : RegistrationProcess

/** The code sent to the email must be entered before [expireAt]. */
data class EmailConfirmation(val processId: String, val expireAt: OffsetDateTime) : RegistrationProcess

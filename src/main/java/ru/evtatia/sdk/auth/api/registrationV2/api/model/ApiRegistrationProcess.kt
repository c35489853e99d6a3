package ru.evtatia.sdk.auth.api.registrationV2.api.model

import org.threeten.bp.OffsetDateTime

/**
 * The registration process [processId] as the server answers it: its next [step], which ends at
 * [expireAt]; an email confirmation also gives the [email], the code's [secretLength] and
 * [nextResendFrom].
 */
class ApiRegistrationProcess(
    val processId: String,
    val step: Step,
    val expireAt: OffsetDateTime,
    val email: String? = null,
    val secretLength: Int? = null,
    val nextResendFrom: OffsetDateTime? = null,
) {
    enum class Step {
        TWO_FA_CONFIRMATION,
        TWO_FA_RECONFIRMATION,
        EMAIL_CONFIRMATION,
        PASSWORD_CREATION,
    }
}

package ru.evtatia.sdk.auth.api.enrollment.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** The email of the process [processId] is to be entered (again) before [expireAt]. */
data class EnrollmentProcessSetEmail(
    val processId: String,
    val expireAt: OffsetDateTime,
    val isAddedToBackStack: Boolean,
    val prefilledEmail: String?,
) : RegistrationProcess

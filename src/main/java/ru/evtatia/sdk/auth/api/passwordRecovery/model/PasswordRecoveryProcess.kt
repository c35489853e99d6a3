package ru.evtatia.sdk.auth.api.passwordRecovery.model

import org.threeten.bp.OffsetDateTime

/** The password recovery process [processId] that the server answers; it ends at [expireAt]. */
data class PasswordRecoveryProcess(val processId: String, val expireAt: OffsetDateTime)

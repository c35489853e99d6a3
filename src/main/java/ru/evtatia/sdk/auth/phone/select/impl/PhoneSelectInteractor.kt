/*
 * Declares two suspending phone-selection operations, one checking a process's expiry time and one
 * applying a chosen suggestion, each returning a PhoneSelect.Action.
 */
package ru.evtatia.sdk.auth.phone.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.phone.select.PhoneSelect

interface PhoneSelectInteractor {

    suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime?): PhoneSelect.Action

    suspend fun setPhone(processId: String, suggestionId: String): PhoneSelect.Action
}

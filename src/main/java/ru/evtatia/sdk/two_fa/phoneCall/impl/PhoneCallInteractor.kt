package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Work of the phone-call confirmation screen; each call answers with the next action.
 */
internal interface PhoneCallInteractor {

    suspend fun startAuthSession(processId: String): PhoneCall.Action

    suspend fun checkCode(code: String, codeLength: Int): PhoneCall.Action

    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action

    suspend fun resendCode(processId: String): PhoneCall.Action

    suspend fun nextAvailableSessionOption(nextSessionType: SessionType?): PhoneCall.Action
}

// Stands in for the SDK's two-factor confirmation server, which can't be had here: a plain stand-in
// that offers a phone call and else an SMS for a process that confirms a phone (as the sign-in stand-in
// holds it), an email code for another process with an email, and an SMS code for every
// other process; it "sends" a new random code with each started session (6 digits; a call's code is
// the last 4 digits of the calling number; a new one after a minute) and checks an entered code
// against it, with three tries.
package ru.evtatia.sdk.two_fa.net

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionCall
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AttemptsExhaustedFailure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.exception.SessionExpiredFailure

object TwoFaServer {

    private const val CODE_LENGTH = 6
    private const val CALL_CODE_LENGTH = 4
    private const val ATTEMPTS = 3

    private class Session(val code: String, var attemptsLeft: Int)

    private val random = SecureRandom()
    private val sessions = ConcurrentHashMap<String, Session>()

    fun authContext(processId: String): AuthContext = AuthContext(
        when {
            SignInServer.phone(processId) != null -> listOf(SessionType.CALL, SessionType.SMS)
            SignInServer.email(processId) != null -> listOf(SessionType.EMAIL)
            else -> listOf(SessionType.SMS)
        }
    )

    /** Sends a new code; the answer is the started session of [type]. */
    fun startSession(processId: String, type: SessionType): Any {
        val length = if (type == SessionType.CALL) CALL_CODE_LENGTH else CODE_LENGTH
        val code = (1..length).joinToString("") { random.nextInt(10).toString() }
        sessions[processId] = Session(code, ATTEMPTS)
        val nextAvailableFrom = LocalDateTime.now().plusMinutes(1)
        return when (type) {
            SessionType.CALL -> SessionCall(length, ATTEMPTS, nextAvailableFrom)
            SessionType.EMAIL -> SessionEmail(SignInServer.email(processId).orEmpty(), CODE_LENGTH, ATTEMPTS, nextAvailableFrom)
            else -> SessionSms(SignInServer.phone(processId).orEmpty(), CODE_LENGTH, ATTEMPTS, nextAvailableFrom)
        }
    }

    /** The code last sent for [processId], as the user reads it from the message. */
    fun sentCode(processId: String): String? = sessions[processId]?.code

    fun confirm(processId: String, code: String) {
        val session = sessions[processId] ?: throw SessionExpiredFailure()
        if (session.attemptsLeft == 0) throw AttemptsExhaustedFailure()
        if (code != session.code) {
            session.attemptsLeft--
            throw if (session.attemptsLeft == 0) AttemptsExhaustedFailure() else InvalidCodeFailure()
        }
        sessions.remove(processId)
    }
}

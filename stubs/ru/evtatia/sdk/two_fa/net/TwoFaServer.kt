// Stands in for the SDK's two-factor confirmation server, which can't be had here: a plain stand-in
// that offers an SMS code for every process, "sends" a new random code of 6 digits with each started
// session (a new one after a minute) and checks an entered code against it, with three tries.
package ru.evtatia.sdk.two_fa.net

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AttemptsExhaustedFailure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.exception.SessionExpiredFailure

object TwoFaServer {

    private const val CODE_LENGTH = 6
    private const val ATTEMPTS = 3

    private class Session(val code: String, var attemptsLeft: Int)

    private val random = SecureRandom()
    private val sessions = ConcurrentHashMap<String, Session>()

    fun authContext(processId: String): AuthContext = AuthContext(listOf(SessionType.SMS))

    /** Sends a new code; the answer is the started session of [type]. */
    fun startSession(processId: String, type: SessionType): Any {
        val code = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
        sessions[processId] = Session(code, ATTEMPTS)
        return SessionSms("", CODE_LENGTH, ATTEMPTS, LocalDateTime.now().plusMinutes(1))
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

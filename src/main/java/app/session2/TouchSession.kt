/*
 * Use case that stamps the current session's end time with the present local time and stores it
 * back.
 */
package app.session2

import app.session.SessionHandler
import usecase.ParamUseCase
import java.time.LocalDateTime
import kotlin.uuid.ExperimentalUuidApi

class TouchSession(
    private val sessionService: SessionHandler,
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = touchSession()

    @OptIn(ExperimentalUuidApi::class)
    private fun touchSession() {
        val currentSession = sessionService.getCurrentSession()
        val toStore = if (currentSession === null) {
            null
        } else {
            currentSession.copy(endTime = LocalDateTime.now())
        }
        // With no current session, null is still passed to saveSession instead of skipping the
        // call.
        sessionService.saveSession(toStore)
    }
}

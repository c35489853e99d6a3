/*
 * Use case that starts a new session with a random id when there is no current session or it has
 * expired, and otherwise reopens the current one by clearing its end time.
 */
package app.session2

import app.session.Session
import app.session.SessionHandler
import usecase.ParamUseCase
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class StartOrRenewSession(
    private val sessionService: SessionHandler
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = refreshSession()

    @OptIn(ExperimentalUuidApi::class)
    private fun refreshSession() {
        val currentSession = sessionService.getCurrentSession()
        val toStore = if (currentSession === null || currentSession.isExpired()) {
            Session(id = Uuid.random())
        } else {
            currentSession.copy(endTime = null)
        }
        // Skips the save when the result equals the stored session, for example an unexpired
        // session whose endTime is already null.
        if (toStore != currentSession) {
            sessionService.saveSession(toStore)
        }
    }
}

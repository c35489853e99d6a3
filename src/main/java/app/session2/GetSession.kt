/*
 * Use case that returns the session the session handler currently holds, or null when there is
 * none.
 */
package app.session2

import app.session.Session
import app.session.SessionHandler
import usecase.ParamUseCase

class GetSession(
    private val sessionService: SessionHandler,
) : ParamUseCase<Unit, Session?>() {

    override fun execute(param: Unit): Session? {
        return sessionService.getCurrentSession()
    }
}

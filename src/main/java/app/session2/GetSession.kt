package app.session2

import app.session.Session2
import app.session.SessionHandler
import usecase.ParamUseCase

class GetSession(
    private val sessionService: SessionHandler,
) : ParamUseCase<Unit, Session2?>() {

    /**
     * Returns null when no session is stored, so callers must handle that.
     */
    override fun execute(param: Unit): Session2? {
        return sessionService.getCurrentSession()
    }
}

/*
 * Keeps a live session open by clearing its end. If there is no session or it has expired, it
 * starts a new one with a generated id. It saves only when the result differs.
 */
package session.usecase

import app.uuid.SessionId
import session.Session
import session.SessionStore
import usecase.ParamUseCase

class SessionRefreshAction(private val sessionService: SessionStore) : ParamUseCase<Unit, Unit>() {

  override fun execute(param: Unit) {
    val session = sessionService.load()

    val updated = if (session != null && !session.isExpired) {
      session.copy(end = null)
    } else {
      Session(SessionId.generate())
    }

    // A session that is already live with a null end equals its copy, so no save happens.
    if (updated != session) {
      sessionService.save(updated)
    }
  }
}

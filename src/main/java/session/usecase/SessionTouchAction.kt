package session.usecase

import java.time.LocalDateTime
import session.SessionStore
import usecase.SafeUseCase

internal class SessionTouchAction(private val sessionService: SessionStore) : SafeUseCase<Unit, Unit>() {

  override fun execute(param: Unit) {
    // Sets end to the current time; with no stored session, null is passed to save.
    sessionService.save(sessionService.load()?.copy(end = LocalDateTime.now()))
  }
}

package session.usecase

import java.time.LocalDateTime
import session.SessionStore
import usecase.SafeUseCase

class SessionTouchAction(private val sessionService: SessionStore) : SafeUseCase<Unit, Unit>() {

  override fun execute(param: Unit) {
    // Sets end to the current time; with no stored session there is nothing to save.
    sessionService.load()?.let { sessionService.save(it.copy(end = LocalDateTime.now())) }
  }
}

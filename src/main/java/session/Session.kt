package session

import app.uuid.SessionId
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class Session(
    val id: SessionId,
    val start: LocalDateTime = LocalDateTime.now(),
    val end: LocalDateTime? = null) {

  // A session counts as expired once 30 seconds have passed since it ended.
  val isExpired: Boolean get() {
    // An open session with no end never expires, however old its start.
    if (end == null) return false
    return if (ChronoUnit.SECONDS.between(end, LocalDateTime.now()) >= 30) true else false
  }

  companion object
}

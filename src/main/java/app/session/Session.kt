package app.session

import app.security.Uuid
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class Session(
    val id: Uuid,
    val start: LocalDateTime = LocalDateTime.now(),
    val end: LocalDateTime? = null,
) {

    // Expired once at least 30 seconds have passed since the session ended
    fun isExpired() = with(end) {
        // A null end never expires, and an end in the future gives a negative count.
        this != null && ChronoUnit.SECONDS.between(this, LocalDateTime.now()) >= 30
    }

    companion object
}

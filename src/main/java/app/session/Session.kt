package app.session

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
data class Session(
    val id: Uuid,
    val start: LocalDateTime = LocalDateTime.now(),
    val endTime: LocalDateTime? = null,
) {

    // Expired once at least 30 seconds have passed since the session ended
    fun isExpired() = with(endTime) {
        // A null end never expires, and an end in the future gives a negative count.
        this != null && ChronoUnit.SECONDS.between(this, LocalDateTime.now()) >= 30
    }

    companion object
}

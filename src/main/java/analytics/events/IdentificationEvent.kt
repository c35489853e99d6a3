/*
 * Identifies the user with an event that holds only "user_id", read back through userId; equality
 * and hashing both compare that stored id alone.
 */
package analytics.events

import analytics.AnalyticsEvent

class IdentificationEvent(userId: String) : AnalyticsEvent("Identification") {

    companion object {}
    init {
        putString("user_id", userId)
    }

    val userId: String?
        get() = getStringOrDefault("user_id", null)

    override fun equals(other: Any?): Boolean {
        if (other == null || other.javaClass != IdentificationEvent::class.java) {
            return false
        }
        val userId = userId ?: return false
        return userId == (other as IdentificationEvent).userId
    }

    override fun hashCode(): Int {
        // Hashes the same stored id that equals compares, and returns 0 when there is none.
        return if (userId != null) (userId as String).hashCode() else 0
    }
}

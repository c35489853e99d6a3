/*
 * Carries a user id under "user_id", and equality and hashing depend only on that stored id.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

/**
 * Identified user
 * @param userId - user id
 */
class IdentificationEvent(userId: String) : AnalyticsEvent2("Identification") {

    val userId: String?
        get() = getString(KEY_USER_ID, null)

    init {
        putString(KEY_USER_ID, userId)
    }

    override fun equals(other: Any?): Boolean {
        // The exact class check means a subclass instance never equals this event.
        if (other == null || other.javaClass != IdentificationEvent::class.java)
            return false
        // When no id is stored, equals returns false for every argument.
        val id = userId ?: return false
        return id == (other as IdentificationEvent).userId
    }

    override fun hashCode() = userId?.hashCode() ?: 0

    companion object {
        private const val KEY_USER_ID = "user_id"
    }
}

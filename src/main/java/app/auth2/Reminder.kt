package app.auth2

/**
 * The profile's lock setting: the pass type (0 when none is set) and the password, which may be
 * absent.
 */
data class Reminder(
    val passType: Int,
    val password: String?,
)

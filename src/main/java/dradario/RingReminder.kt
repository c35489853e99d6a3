/*
 * Extends the shared reminder settings with a second time and text for a new ring, plus a purpose;
 * these four values alone define equality and hashing.
 */
package dradario

open class RingReminder : BaseReminder() {

    companion object {
    }

    var newRingHour: Int
        get() = getInteger("param_new_ring_hour", 12)
        set(value) {
            putValue("param_new_ring_hour", value)
        }

    var newRingMinute: Int
        get() = getInteger("param_new_ring_minute", 0)
        set(value) {
            putValue("param_new_ring_minute", value)
        }

    var newRingText: String?
        get() = getString("param_new_ring_text", defaultText)
        set(value) {
            putValue("param_new_ring_text", value)
        }

    /**
     * Stored by enum name; a missing value yields NEW, and a stored name that matches no constant
     * makes valueOf throw IllegalArgumentException.
     */
    var purpose: ReminderPurpose
        get() = ReminderPurpose.valueOf(getString("param_purpose", null) ?: ReminderPurpose.NEW.name)
        set(value) {
            putValue("param_purpose", value.name)
        }

    /**
     * Compares exact classes, so a subclass instance never equals a plain RingReminder; start
     * date, method and base time and text are not compared.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RingReminder

        if (newRingHour != other.newRingHour) return false
        if (newRingMinute != other.newRingMinute) return false
        if (newRingText != other.newRingText) return false
        return purpose == other.purpose
    }

    override fun hashCode(): Int {
        var result = newRingHour
        result = 31 * result + newRingMinute
        result = 31 * result + (newRingText?.hashCode() ?: 0)
        result = 31 * result + purpose.hashCode()
        return result
    }
}

/*
 * Adds a pill count (28 by default), a repeat-after value and a repeatable-pill flag to the shared
 * reminder settings.
 */
package dradario

class QuasaTra : BaseReminder() {

    companion object {
    }

    var pillCount: Int
        get() = getInteger("param_pill_count", 28)
        set(value) {
            putValue("param_pill_count", value)
        }

    /**
     * Read as an Int and widened to Long; unset reads as 0.
     */
    var repeatAfter: Long
        get() = getInteger("param_repeat_after", 0).toLong()
        set(value) {
            putValue("param_repeat_after", value)
        }

    var isRepeatablePill: Boolean
        get() = getBoolean("param_is_repeatable_pill", false)
        set(value) {
            putValue("param_is_repeatable_pill", value)
        }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuasaTra

        if (pillCount != other.pillCount) return false
        if (isRepeatablePill != other.isRepeatablePill) return false
        if (repeatAfter != other.repeatAfter) return false

        return true
    }

    /**
     * Every instance returns the class's hash code, so equal objects always hash alike while
     * equals compares all three fields.
     */
    override fun hashCode(): Int {
        return QuasaTra::class.java.hashCode()
    }
}

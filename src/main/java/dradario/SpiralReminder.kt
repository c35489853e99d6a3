/*
 * Extends the shared reminder settings with a spiral type, a term of use defaulting to 1, a
 * new-spiral time and text, and a purpose. Enum values are saved by name and read back with
 * valueOf, falling back to NONE or NEW when nothing is stored. Those six values alone drive equals
 * and hashCode.
 */
package dradario

open class SpiralReminder : BaseReminder() {

    companion object {
    }

    var newSpiralHour: Int
        get() = getInteger("param_new_spiral_hour", 12)
        set(value) {
            putValue("param_new_spiral_hour", value)
        }

    var newSpiralMinute: Int
        get() = getInteger("param_new_spiral_minute", 0)
        set(value) {
            putValue("param_new_spiral_minute", value)
        }

    var newSpiralText: String?
        get() = getString("param_new_spiral_text", defaultText)
        set(value) {
            putValue("param_new_spiral_text", value)
        }

    var purpose: ReminderPurpose
        get() = ReminderPurpose.valueOf(getString("param_purpose", null) ?: ReminderPurpose.NEW.name)
        set(value) {
            putValue("param_purpose", value.name)
        }

    var type: DradarioType
        get() = DradarioType.valueOf(getString("param_type", null) ?: DradarioType.NONE.name)
        set(value) {
            putValue("param_type", value.name)
        }

    var termOfUse: Int
        get() = getInteger("param_term_of_use", 1)
        set(value) {
            putValue("param_term_of_use", value)
        }

    /**
     * Uses an is-check, so a subclass instance is compared on the same six fields and can equal a
     * plain SpiralReminder.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SpiralReminder) return false

        if (type != other.type) return false
        if (termOfUse != other.termOfUse) return false
        if (newSpiralHour != other.newSpiralHour) return false
        if (newSpiralMinute != other.newSpiralMinute) return false
        if (newSpiralText != other.newSpiralText) return false
        return purpose == other.purpose
    }

    /**
     * Folds the six fields in the order equals checks them, multiplying by 31 each step; null text
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + termOfUse
        result = 31 * result + newSpiralHour
        result = 31 * result + newSpiralMinute
        result = 31 * result + (newSpiralText?.hashCode() ?: 0)
        result = 31 * result + purpose.hashCode()

        return result
    }
}

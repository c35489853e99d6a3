/*
 * Adds a periodicity, 4 by default, to the shared reminder settings; two instances are equal when
 * their periodicity matches, and the hash code is simply that number.
 */
package dradario

class InjectionReminder : BaseReminder() {

    companion object {
    }

    var periodicity: Int
        get() = getInteger("param_periodicity", 4)
        set(value) {
            putValue("param_periodicity", value)
        }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InjectionReminder

        if (periodicity != other.periodicity) return false

        return true
    }

    override fun hashCode(): Int {
        return periodicity
    }
}

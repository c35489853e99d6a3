/*
 * Has no fields of its own, so any two instances are equal and share one hash code.
 */
package dradario

class OcReminder : BaseReminder() {

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return OcReminder::class.java.hashCode()
    }
}

/*
 * Adds a term of use, 3 by default, to the shared reminder settings; equality and the hash code
 * rest only on that term and ignore time and text.
 */
package dradario

class ImplantReminder : BaseReminder() {

    companion object {
    }

    var termOfUse: Int
        get() = getInteger("param_term_of_use", 3)
        set(value) {
            putValue("param_term_of_use", value)
        }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImplantReminder

        if (termOfUse != other.termOfUse) return false

        return true
    }

    override fun hashCode(): Int {
        return termOfUse
    }
}

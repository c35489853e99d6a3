/*
 * Represents a payment action that carries only a form URL; two instances are equal when their
 * URLs match, and the hash follows that URL.
 */
package app.otp

class CheckTDsBinding(val formUrl: String) : PaymentAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckTDsBinding) return false
        if (formUrl != other.formUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return formUrl.hashCode()
    }

    override fun toString(): String {
        return "CheckTDsBinding(formUrl=$formUrl)"
    }

}

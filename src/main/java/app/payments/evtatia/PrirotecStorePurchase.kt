/*
 * A Purchase that also records the PaymentMethod used. Equality, hashing and toString all use the
 * four inherited fields plus paymentMethod.
 */
package app.payments.evtatia

import app.billing.product.Purchase

class PrirotecStorePurchase(
    override val token: String,
    override val productId: String,
    override val isAcknowledged: Boolean,
    override val isPurchased: Boolean,
    private val paymentMethod: PaymentMethod,
) : Purchase(token, productId, isAcknowledged, isPurchased) {

    fun getPaymentMethod(): PaymentMethod {
        return paymentMethod
    }

    /**
     * The type check means a plain Purchase with identical token, productId and flags never equals
     * a PrirotecStorePurchase.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrirotecStorePurchase) return false

        if (token != other.token) return false
        if (productId != other.productId) return false
        if (isAcknowledged != other.isAcknowledged) return false
        if (isPurchased != other.isPurchased) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, in the same order, using multiplier 31.
     * Equal purchases therefore always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + isAcknowledged.hashCode()
        result = 31 * result + isPurchased.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        return result
    }

    /**
     * The string includes the raw token value.
     */
    override fun toString(): String {
        return "PrirotecStorePurchase(" +
            "token=$token, " +
            "productId=$productId, " +
            "isAcknowledged=$isAcknowledged, " +
            "isPurchased=$isPurchased, " +
            "paymentMethod=$paymentMethod" +
            ")"
    }
}

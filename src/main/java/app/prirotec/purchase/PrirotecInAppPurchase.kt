/*
 * A Purchase2 that also records which payment method was used. Each enum constant carries its
 * string form in value.
 */
package app.prirotec.purchase

import app.billing3.Purchase2

data class PrirotecInAppPurchase(
	override val token: String,
	override val productId: String,
	override val isAcknowledged: Boolean,
	override val isPurchased: Boolean,
	val paymentMethod: PaymentMethod
) : Purchase2(token, productId, isAcknowledged, isPurchased) {

	enum class PaymentMethod(val value: String) {
		BANK_CARD("bank_card"),
		SBERBANK("sberbank"),
		SBP("sbp"),
		ALFA_PAY("alfa_pay")
	}
}

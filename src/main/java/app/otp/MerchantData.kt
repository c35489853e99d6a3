package app.otp

/**
 * The merchant's order that the bank app is asked to pay (RedirectBankViewModel reads orderId).
 */
class MerchantData(val orderId: String)

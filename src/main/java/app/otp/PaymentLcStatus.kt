package app.otp

/**
 * An order status that carries the payment's lifecycle status text (logged by
 * RedirectBankViewModel).
 */
class PaymentLcStatus(val status: String)

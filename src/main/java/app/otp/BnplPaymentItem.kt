/*
 * Pairs a payment amount with optional details, both PaymentAccountsState values.
 */
package app.otp

internal data class BnplPaymentItem constructor(
    val amount: PaymentAccountsState,
    val details: PaymentAccountsState?
)

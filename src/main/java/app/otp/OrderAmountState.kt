/*
 * Holds an order's current amount and an optional previous amount.
 */
package app.otp

internal data class OrderAmountState(
    val amount: PaymentAccountsState,
    val oldAmount: PaymentAccountsState?,
)

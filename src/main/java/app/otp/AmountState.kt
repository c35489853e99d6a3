package app.otp

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/**
 * The amount that a pay SDK screen shows (PayAmountBinder).
 */
class AmountState(val amount: Amount)

package app.otp

/**
 * Keeps the payment value that AppTokenStoreProvider hands it.
 */
class AppTokenStore(val payment: PaymentMarker)

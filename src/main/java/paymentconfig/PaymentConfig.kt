package paymentconfig

/**
 * Payment settings read when a paywall opens: whether the store is Prirotec, and the flag for
 * users outside the US, which is when a trial is offered.
 */
data class PaymentConfig(
    val paymentSettings: PrirotecFlag,
    val trial: NonUsFlag,
) {
    data class PrirotecFlag(val isPrirotec: Boolean)

    data class NonUsFlag(val isAvailable: Boolean)

    companion object {
        fun getDefault(): PaymentConfig = PaymentConfig(PrirotecFlag(false), NonUsFlag(false))
    }
}

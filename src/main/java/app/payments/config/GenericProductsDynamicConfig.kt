/*
 * Holds the payment flags as one immutable value: which payment system to use, how the switch
 * behaves, and whether a trial is on by default. Callers wanting a baseline get one shared all-off
 * instance from default() and can derive variants with the data-class copy().
 */
package app.payments.config

data class GenericProductsDynamicConfig(
    val paymentSystem: PaymentSystem,
    val switchType: SwitchType,
    val isDefaultTrial: Boolean,
) {
    companion object {
        /**
         * All flags are off: no Prirotec, plain non-animated switch, no purchase on toggle-on, no
         * default trial.
         */
        private val DEFAULT =
            GenericProductsDynamicConfig(
                paymentSystem =
                    PaymentSystem(
                        isPrirotec = false,
                    ),
                switchType =
                    SwitchType(
                        isAnimated = false,
                        isTriggerPurchaseWhenOn = false,
                    ),
                isDefaultTrial = false,
            )

        /**
         * Returns the same stored instance on every call, so results compare equal and identical.
         */
        fun default(): GenericProductsDynamicConfig {
            return DEFAULT
        }
    }

    data class PaymentSystem(val isPrirotec: Boolean)

    data class SwitchType(val isAnimated: Boolean, val isTriggerPurchaseWhenOn: Boolean)
}

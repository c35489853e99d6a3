/*
 * Counts how many times each paywall alert type was shown, keeping one integer per type in storage
 * under a key built from the enum name.
 */
package paywall

import storage.Storage
import usecase.ParamUseCase

class PaywallAlertCounter(
    private val keyValueStorage: Storage
) : ParamUseCase<PaywallAlertCounter.PaywallAlertType, Unit>() {

    override fun execute(param: PaywallAlertType) {
        val key = param.keyFor()
        val count = keyValueStorage.getInt(key, 0)
        // A missing key reads as 0, so the first call stores 1.
        keyValueStorage.putInt2(key, count + 1)
    }

    enum class PaywallAlertType {
        /**
         * Default paywall dialog
         */
        GENERIC,

        /**
         * Paywall for the sales event
         */
        SALES,
    }

    companion object {
        /**
         * Count at which the interval logic switches to its fixed shortest interval.
         */
        const val MAX_NOTIFICATIONS_PER_TYPE = 4

        fun PaywallAlertType.keyFor() = "paywall_alert.shown_count.${name}"
    }
}

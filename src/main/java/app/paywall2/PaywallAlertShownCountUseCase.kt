/*
 * Increments a display counter for each alert type in the key-value store;
 * PaywallAlertCountLimitUseCase reads the same key through the shared helper.
 */
package app.paywall2

import app.common.KeyValueStore
import usecase.SafeUseCase

class PaywallAlertShownCountUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<PaywallAlertShownCountUseCase.PaywallAlertType, Unit>() {

    override fun execute(param: PaywallAlertType) {
        val key = param.shownCountKey()
        // A missing counter reads as 0, so the first call stores 1.
        val shownCount = keyValueStorage.getInt(key, 0)
        keyValueStorage.setInt(key, shownCount + 1)
    }

    enum class PaywallAlertType {
        GENERIC, SALES
    }

    companion object {
        private const val SHOWN_COUNT_KEY = "paywall_alert.shown_count"

        /**
         * GENERIC gives the key "paywall_alert.shown_count.GENERIC"; renaming an enum constant
         * changes its key and starts its count again at zero.
         */
        fun PaywallAlertType.shownCountKey(): String = SHOWN_COUNT_KEY + "." + name
    }
}

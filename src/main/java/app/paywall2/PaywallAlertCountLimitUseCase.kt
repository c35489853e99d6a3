/*
 * Turns the stored display count of an alert type into a number that gets smaller as the count
 * grows.
 */
package app.paywall2

import app.common.KeyValueStore
import usecase.SafeUseCase

class PaywallAlertCountLimitUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<PaywallAlertShownCountUseCase.PaywallAlertType, Int>() {

    override fun execute(param: PaywallAlertShownCountUseCase.PaywallAlertType): Int {
        val key = with(PaywallAlertShownCountUseCase) { param.shownCountKey() }
        // This reads the same counter that PaywallAlertShownCountUseCase increments. Zero or
        // negative gives 47, 1 to 3 give 23, 18 and 7, and 4 or more give 2.
        return when (keyValueStorage.getInt(key, 0)) {
            in Int.MIN_VALUE..0 -> 47
            1 -> 23
            2 -> 18
            3 -> 7
            else -> 2
        }
    }

    companion object

}

package paywall

import storage.Storage
import usecase.ParamUseCase

/**
 * A use case that provides the interval in days for when the user should be notified about paywall again.
 *
 * The following types of notifications are possible:
 * - **Generic** - Standard paywall display
 * - **Sales** - Display related to special offers or sales promotions
 *
 * The interval between notifications decreases with each subsequent notification of the same type.
 * After the notification was shown [PaywallAlertCounter.MAX_NOTIFICATIONS_PER_TYPE] times per type, the interval stays at 2 days.
 *
 * @return Interval in days before the next paywall notification of the specified type.
 */
class PaywallIntervalDays(
    private val keyValueStorage: Storage
) : ParamUseCase<PaywallAlertCounter.PaywallAlertType, Int>() {

    override fun execute(param: PaywallAlertCounter.PaywallAlertType): Int {
        // Reads the same per-type counter that PaywallAlertCounter increments; it defaults to 0
        // when the counter is absent.
        val value = keyValueStorage.getInt(with(PaywallAlertCounter) { param.keyFor() }, 0)
        if (value < PaywallAlertCounter.MAX_NOTIFICATIONS_PER_TYPE) {
            // Counts 0, 1, 2 and 3 give 47, 23, 18 and 7 days; a negative count also falls through
            // to 47.
            when(value) {
                3 -> return 7 //week
                2 -> return 18
                1 -> return 23
                else -> return 47
            }
        } else {
            // Once the count reaches MAX_NOTIFICATIONS_PER_TYPE (4), the interval stays at 2 days.
            return 2 //2 days
        }
    }

    companion object
}

package app.paywall3

/**
 * Marks a paywall product as offered with a free trial period; see PaywallProduct.hasTrial.
 */
class PaywallTrial {

    /**
     * Length of the free trial, in days; the trial-alert screen's state starts from the same 7.
     */
    fun trialDays(): Int = TRIAL_DAYS

    private companion object {
        const val TRIAL_DAYS = 7
    }
}

package app.analytics

/**
 * Revenue paid for one shown ad, in micros of the currency (12500 with USD is 0.0125 dollars).
 * adNetwork is the ad source's name, null when the response names none.
 */
class AdRevenueEvent(
    val valueMicros: Long,
    val currencyCode: String,
    val adNetwork: String?,
) : AnalyticsEvent("Ad Revenue") {
    init {
        putLong("value_micros", valueMicros)
        putString("currency", currencyCode)
        adNetwork?.let { putString("ad_network", it) }
    }
}

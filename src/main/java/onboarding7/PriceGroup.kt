package onboarding7

/**
 * The price group of the user, as the price-group service assigns it. value is the name that
 * analytics reports; the names match those of app.dradario.PricingGroup.
 */
enum class PriceGroup(val value: String) {
    POOR("Group 3 - 5d"),
    RICH("Group 4 - 7d");

    fun analyticsValue(): String = value

    companion object {
        /**
         * The group used until the service has answered, and when it fails.
         */
        fun getDefault(): PriceGroup = POOR
    }
}

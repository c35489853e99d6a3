/*
 * Groups yearly, yearly-trial and monthly products with unit labels, as a plain class whose
 * hand-written equality covers only the three products.
 */
package subscription

class JackpotProductGroupTrial(
    val subYear: SubscriptionProduct,
    val subYearTrial: SubscriptionProduct,
    val subMonth: SubscriptionProduct,
) {
    val monthUnit = "M"
    val yearUnit = "Y"
    val yearTrialUnit = "YT"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as JackpotProductGroupTrial
        return subYear == other.subYear && subYearTrial == other.subYearTrial && subMonth == other.subMonth
    }

    override fun hashCode(): Int {
        // The 31-multiplier chain uses the same three products as equals, so equal groups hash
        // alike.
        var result = subYear.hashCode()
        result = 31 * result + subYearTrial.hashCode()
        result = 31 * result + subMonth.hashCode()
        return result
    }
}

/*
 * One partner entry in BriravikConfig.flags, with analytics parameters and an enabled flag.
 */
package briravik.domain

data class BriravikData(
    val partnerId: String,
    val analyticParams: Map<String, Any>,
    val enabled: Boolean,
)

/*
 * UI state of an ad container: loading, type, padding, load request.
 */
package ad.banner.mvi

data class AdContainerState(
    val isLoading: Boolean = true,
    val adType: String,
    val paddingDp: Int = 0,
    val shouldLoadAd: Boolean = false
)

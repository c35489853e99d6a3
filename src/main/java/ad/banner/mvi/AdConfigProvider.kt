/*
 * Builds an AdConfig from an ad type name and a horizontal padding in dp. A padding of zero gives
 * the fixed standard banner, and any other padding gives an anchored adaptive banner as wide as
 * the screen minus that padding on both sides. Only the type "Calendar" is accepted, and any other
 * name throws IllegalStateException.
 */
package ad.banner.mvi

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.gartavio.womancalendar.R

object AdConfigProvider {
    fun createAdConfig(context: Context, adType: String, padding: Int): AdConfig {
        val adSize =
            if (padding == 0) {
                AdSize.BANNER
            } else {
                computeAdaptiveSize(context, padding)
            }
        return when (adType) {
            "Calendar" ->
                AdConfig(
                    adSize = adSize,
                    adUnitIdRes = R.string.adUnitIdBannerCalendar,
                    isHideButtonDisabled = false
                )

            else -> error("Invalid AdType: $adType")
        }
    }

    private fun computeAdaptiveSize(context: Context, paddingDp: Int): AdSize {
        val displayMetrics = context.resources.displayMetrics
        // Pixels are turned into dp and truncated, so 1080 px at density 2.75 gives 392 dp, and a
        // padding of 16 then asks for a banner 360 dp wide.
        val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            screenWidthDp - (2 * paddingDp)
        )
    }
}

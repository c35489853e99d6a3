/*
 * Holds the banner size, ad unit string resource and hide-button flag.
 */
package ad.banner.mvi

import androidx.annotation.StringRes
import com.google.android.gms.ads.AdSize

data class AdConfig(
    val adSize: AdSize,
    @StringRes val adUnitIdRes: Int,
    val isHideButtonDisabled: Boolean
)

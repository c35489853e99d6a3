/*
 * Turns the ads SDK's AdListener callbacks into function values. Failures and opens are passed on
 * unchanged. On load it passes the mediation adapter class name from the view's current response
 * info, or null if there is none.
 */
package ad.banner.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdMobListener(
    private val loadedListener: (String?) -> Unit,
    private val adView: AdView,
    private val openedListener: () -> Unit,
    private val failedListener: (LoadAdError) -> Unit
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        failedListener(loadAdError)
    }

    override fun onAdLoaded() {
        loadedListener(adView.responseInfo?.mediationAdapterClassName)
    }

    override fun onAdOpened() {
        openedListener()
    }
}

/*
 * Hosts a Google Mobile Ads banner in Compose. The AdView is remembered per ad unit and size and
 * tied to the host lifecycle by a DisposableEffect; its result removes the observer and destroys
 * the view. Listeners are set once per view, and a load is requested each time shouldLoad becomes
 * true. AndroidView wraps the banner in a FrameLayout and, on update, moves it into that container
 * if it sits elsewhere. Paid events pass on value micros, currency and the name of the ad source
 * that served the ad.
 */
package ad.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

@Composable
fun AdMobCompat(
    adUnitId: String,
    adSize: AdSize,
    shouldLoad: Boolean,
    modifier: Modifier = Modifier,
    onAdLoaded: (String?) -> Unit,
    onAdOpened: () -> Unit,
    onAdFailedToLoad: (LoadAdError) -> Unit,
    onPaidEvent: (Long, String, String?) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new AdView is built only when adUnitId or adSize changes; changes to other parameters keep
    // the same view.
    val adView = remember(adUnitId, adSize) {
        AdView(context).apply {
            this.adUnitId = adUnitId
            this.setAdSize(adSize)
        }
    }
    // Leaving composition, or a new view or owner, disposes the AdViewDisposable returned here,
    // which removes the observer and destroys the previous view.
    DisposableEffect(adView, lifecycleOwner) {
        bindLifecycle(lifecycleOwner, adView)
    }
    // Keyed only on the view, so the callbacks captured are those from the composition that
    // started this effect.
    LaunchedEffect(adView) {
        adView.adListener = AdMobListener(onAdLoaded, adView, onAdOpened, onAdFailedToLoad)
        adView.setOnPaidEventListener {
            handlePaidEvent(onPaidEvent, adView, it)
        }
    }
    // Runs when shouldLoad or the AdView changes. A false value requests nothing and leaves the current ad
    // as it is.
    LaunchedEffect(adView, shouldLoad) {
        if (shouldLoad) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }
    AndroidView(
        factory = { viewContext -> createContainer(adView, viewContext) },
        modifier = modifier,
        update = { container -> attachToContainer(adView, container) }
    )
}

private fun handlePaidEvent(onPaidEvent: (Long, String, String?) -> Unit, adView: AdView, adValue: AdValue) {
    val micros = adValue.valueMicros
    val currency = adValue.currencyCode
    val adSourceName = getAdSourceName(adView)
    onPaidEvent(micros, currency, adSourceName)
}

private fun createContainer(
    adView: AdView,
    viewContext: Context
): FrameLayout {
    return FrameLayout(viewContext).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(adView)
    }
}

private fun attachToContainer(
    adView: AdView,
    container: FrameLayout
) {
    // A View may have only one parent, so it is detached from any old parent before addView; an
    // unchanged parent skips all work.
    if (adView.parent != container) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}

private fun bindLifecycle(
    lifecycleOwner: LifecycleOwner,
    adView: AdView
): AdViewDisposable {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> adView.resume()
            Lifecycle.Event.ON_PAUSE -> adView.pause()
            Lifecycle.Event.ON_DESTROY -> adView.destroy()
            else -> Unit
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return AdViewDisposable(lifecycleOwner, observer, adView)
}

fun getAdSourceName(adView: AdView): String? {
    return findAdSourceName(adView)
}

private fun findAdSourceName(adView: AdView): String? {
    // Null when there is no response yet or no loaded adapter info, for example before any load
    // has finished.
    val section = adView.responseInfo?.loadedAdapterResponseInfo ?: return null
    return section.adSourceName
}

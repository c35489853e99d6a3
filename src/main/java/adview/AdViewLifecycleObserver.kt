package adview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView

/**
 * Passes the host's resume, pause and destroy on to the AdView given through setAdView. Events
 * that arrive before an AdView is set are dropped.
 */
class AdViewLifecycleObserver : LifecycleEventObserver {

    private var adView: AdView? = null

    fun setAdView(adView: AdView) {
        this.adView = adView
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> adView?.resume()
            Lifecycle.Event.ON_PAUSE -> adView?.pause()
            Lifecycle.Event.ON_DESTROY -> adView?.destroy()
            else -> Unit
        }
    }
}

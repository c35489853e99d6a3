/*
 * Works as the DisposableEffect result for a bound AdView. The observer is removed first, so no
 * later lifecycle event resumes or pauses the view after it is destroyed.
 */
package ad.banner.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView

class AdViewDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val adView: AdView
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        adView.destroy()
    }
}

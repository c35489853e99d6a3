/*
 * Forwards the owner's resume, pause and destroy events to whichever AdView was last set; while
 * none is set, the events do nothing.
 */
package com.gartavio.womancalendar.ad.banner.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.AdView

class AdLifecycleObserver : DefaultLifecycleObserver {

    private var adView: AdView? = null

    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        adView?.destroy()
    }

    /**
     * Passing null detaches the current view, so later lifecycle events skip it.
     */
    fun setAdView(adView: AdView?) {
        this.adView = adView
    }
}

package com.gartavio.womancalendar.extras.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import media.MediaHelper

/**
 * Drives mediaHelper from the owner's lifecycle.
 */
class MediaLifecycleObserver(
    private val mediaHelper: MediaHelper
) : DefaultLifecycleObserver {

    override fun a(owner: LifecycleOwner) {
        super.a(owner)
        mediaHelper.prepare()
    }

    override fun b(owner: LifecycleOwner) {
        super.b(owner)
        mediaHelper.play()
    }

    /**
     * Teardown calls run before super and setup calls after it, which mirrors the order.
     */
    override fun d(owner: LifecycleOwner) {
        mediaHelper.pause()
        super.d(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mediaHelper.release()
        super.onDestroy(owner)
    }
}

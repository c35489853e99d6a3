/*
 * Ties a MediaHelper to a lifecycle owner: it prepares on create, plays on each resume, pauses on
 * each pause and releases on destroy. Pause and release run before the superclass calls, the
 * mirror of the setup order.
 */
package com.gartavio.womancalendar.extras.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import media.MediaHelper

class MediaLifecycleObserver(
    private val mediaHelper: MediaHelper
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mediaHelper.prepare()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mediaHelper.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        mediaHelper.pause()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mediaHelper.release()
        super.onDestroy(owner)
    }
}

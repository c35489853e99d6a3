package app.mask

import android.view.View

/**
 * A null or dead observer counts as not alive.
 */
internal fun View.isTreeObserverAlive(): Boolean = viewTreeObserver?.isAlive == true

/** True when the view's tree observer is alive and the view is attached to a window. */
internal fun View.isAttachedAndAlive(): Boolean = isTreeObserverAlive() && isAttachedToWindow

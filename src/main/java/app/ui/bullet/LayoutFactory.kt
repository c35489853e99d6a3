package app.ui.bullet

import android.view.View
import android.view.ViewGroup
import app.ui.content.BulletContainer

/**
 * Creates a view and its layout params for the given container.
 */
fun interface LayoutFactory<T : BulletContainer> {
    /**
     * The params are returned with the view so the caller can add both in one call.
     */
    fun createView(container: T): Pair<View, ViewGroup.LayoutParams>
}

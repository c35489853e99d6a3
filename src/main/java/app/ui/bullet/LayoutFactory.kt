package app.ui.bullet

import android.view.View
import android.view.ViewGroup
import content.model.ContentBlock

/**
 * Creates a view and its layout params for the given container.
 */
fun interface LayoutFactory<T : ContentBlock> {
    /**
     * The params are returned with the view so the caller can add both in one call.
     */
    fun createView(container: T): Pair<View, ViewGroup.LayoutParams>
}

/*
 * Builds a view and its layout params for one content block of type T.
 */
package content.factory

import android.view.View
import android.view.ViewGroup
import content.model.ContentBlock

interface ViewFactory<T : ContentBlock> {
    fun createView(container: T): Pair<View, ViewGroup.LayoutParams>
}

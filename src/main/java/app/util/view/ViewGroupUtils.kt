package app.util.view

import android.view.ViewGroup

/**
 * Removes every child view of the container.
 */
fun clearViews(container: ViewGroup) {
    container.removeAllViews()
}

package app.ui.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * [WindowInsets] that *delegates* to another [WindowInsets], held in a mutable state so that it can be swapped
 * through [delegate], and returns the values from the delegate.
 */
public class DelegatingWindowInsets(
    initialInsets: WindowInsets = WindowInsets(0, 0, 0, 0)
) : WindowInsets {
    /**
     * Every override below reads [delegate] on each call and caches nothing, so a swap takes
     * effect on the next query.
     */
    var delegate: WindowInsets by
        mutableStateOf(initialInsets)

    /**
     * Each call is forwarded with unchanged arguments.
     */
    override fun getTop(density: Density): Int = delegate.getTop(density)

    override fun getBottom(density: Density): Int = delegate.getBottom(density)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        delegate.getLeft(density, layoutDirection)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        delegate.getRight(density, layoutDirection)

}

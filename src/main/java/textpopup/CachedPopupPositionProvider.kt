/*
 * Wraps another PopupPositionProvider and memoizes its last answer. The wrapped provider is called
 * only when the window size, layout direction or popup content size differs from the previous
 * call, or on the first call. All four cached fields are written together after each real
 * computation, so they always describe the same call.
 */
package textpopup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class CachedPopupPositionProvider(private val positionProvider: PopupPositionProvider) :
    PopupPositionProvider {
    /**
     * All fields start null, so the first call always reaches the wrapped provider.
     */
    private var lastWindowSize: IntSize? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private var lastPopupContentSize: IntSize? = null
    private var lastResult: IntOffset? = null

    /** Caches the result of the [positionProvider] calculation. */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // reuse the last result while the window size, layout direction and popup content size are unchanged
        val lastResult = lastResult
        // The local copy of lastResult allows a null smart cast on a mutable field. anchorBounds
        // is not compared, so a change in the anchor alone returns the stored offset.
        if (lastResult != null &&
            lastWindowSize == windowSize &&
            lastLayoutDirection == layoutDirection &&
            lastPopupContentSize == popupContentSize
        ) {
            return lastResult
        }
        val result =
            positionProvider.calculatePosition(
                anchorBounds,
                windowSize,
                layoutDirection,
                popupContentSize,
            )
        // The inputs are stored alongside the result so the next call can compare against the
        // exact inputs that produced it.
        lastWindowSize = windowSize
        lastLayoutDirection = layoutDirection
        lastPopupContentSize = popupContentSize
        this.lastResult = result
        return result
    }
}

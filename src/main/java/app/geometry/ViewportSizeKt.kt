package app.geometry

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** Size along the main axis: the viewport height when vertical, else its width. */
public fun LazyListLayoutInfo.singleAxisViewportSize(): Int =
    if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width

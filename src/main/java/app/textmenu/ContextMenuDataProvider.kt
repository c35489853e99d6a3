package app.textmenu

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import text.contextmenu.TextContextMenuData

/**
 * Supplies a context menu with the text layout data and with positions given relative to the
 * caller's layout coordinates.
 */
interface ContextMenuDataProvider {
    fun toWindowOffset(destinationCoordinates: LayoutCoordinates): Long

    fun getBoundsIn(destinationCoordinates: LayoutCoordinates): Rect

    val layout: TextContextMenuData

}

/*
 * Implemented by an ancestor modifier node that visitAncestorBounds finds and hands a descendant's
 * coordinates and bounds provider.
 */
package ui.node.bounds

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

interface BoundsAncestorVisitor : DelegatableNode {
    suspend fun findAncestorBounds(childCoordinates: LayoutCoordinates, boundsProvider: (() -> Rect?)?)
}

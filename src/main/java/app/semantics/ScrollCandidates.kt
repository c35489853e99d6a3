/*
 * Finds scrollable semantics nodes below a node and reports each one with its depth, its window
 * bounds and its coordinates. A node counts as scrollable only when it has a scroll-by-offset
 * action and a vertical axis range whose maximum is positive. The walk is depth-first over an
 * explicit stack. Non-scrollable nodes are searched through. Each scrollable node is reported
 * before its own subtree is searched recursively one depth higher, so nested scrollables get
 * increasing depths.
 */
package app.semantics

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.roundToIntRect
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.getOrNull
import semantics.isHidden
import util.throwIllegalStateException

fun scrollByAction(node: SemanticsNode): (suspend (Offset) -> Offset)? =
    node.config.getOrNull(SemanticsActions.ScrollByOffset)

private fun hasScrollableRange(node: SemanticsNode): Boolean {
    val byAction = scrollByAction(node)
    val vertical = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
    if (byAction != null && vertical != null && vertical.maxValue() > 0f) {
        return true
    }

    return false
}

private fun getChildrenNodes(node: SemanticsNode): List<SemanticsNode> {
    return node.getChildren(false, false, false)
}

internal fun collectScrollCandidates(
    fromNode: SemanticsNode,
    depth: Int = 0,
    onCandidate: (ScrollCandidate) -> Unit,
) {
    val stack = mutableVectorOf<SemanticsNode>()
    stack.addAll(getChildrenNodes(fromNode))
    while (stack.isNotEmpty()) {
        // Popping from the end makes the walk last-in first-out, so later siblings are visited
        // before earlier ones.
        val child = stack.removeAt(stack.size - 1)
        // Hidden or disabled nodes are skipped together with their subtrees.
        if (child.isHidden() || child.config.contains(SemanticsProperties.Disabled)) continue

        val childCoordinator = child.findCoordinatorToGetBounds()
            ?: throwIllegalStateException("Expected semantics node to have a coordinator.")
        val childCoordinates = childCoordinator.coordinates
        val rect = childCoordinates.boundsInWindow().roundToIntRect()
        // Nodes with empty window bounds are dropped together with their subtrees, like hidden
        // ones.
        if (rect.isEmpty) continue

        if (!hasScrollableRange(child)) {
            // Not scrollable itself: keep searching among its children.
            stack.addAll(getChildrenNodes(child))
            continue
        }

        val childDepth = depth + 1
        onCandidate(ScrollCandidate(child, childDepth, rect, childCoordinates))
        collectScrollCandidates(child, childDepth, onCandidate)
    }
}

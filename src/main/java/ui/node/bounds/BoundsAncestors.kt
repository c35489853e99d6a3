/*
 * Searches upward from a node for the first ancestor modifier node that implements
 * BoundsAncestorVisitor, then calls it with the node's layout coordinates. In each LayoutNode it
 * walks the modifier chain toward the head, starting just above the given node. It then moves to
 * the parent LayoutNode's tail. Chains whose aggregate kind set lacks the searched bit are
 * skipped, and matching DelegatingNodes are searched through their delegates. A detached node, or
 * a search that finds nothing, returns without any call.
 */
package ui.node.bounds

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.toSize

/**
 * Finds the nearest ancestor [BoundsAncestorVisitor] of [node] and hands it the node's
 * coordinates together with a provider of the bounds to report.
 */
public suspend fun visitAncestorBounds(
    node: DelegatableNode,
    boundsProvider: (() -> Rect?)? = null
) {
    val boundsProvider2 = boundsProvider
    if (node.node.isAttached) {
        if (!node.node.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        var child = node.node.parent;
        var found: Modifier.Node? = null;
        var layoutNode: LayoutNode? = node.requireLayoutNode();
        loop0@ while (layoutNode != null) {
            // The aggregate set covers every node in this chain, so a zero result skips the whole
            // chain without visiting any node.
            if (layoutNode.nodes.head.aggregateChildKindSet.and(524288) != 0) {
                while (child != null) {
                    if (child.kindSet.and(524288) != 0) {
                        val branchingNode = child;
                        // Stack of pending delegate branches, used only when a node has more than
                        // one matching delegate. Branches are popped last-first when the current
                        // branch runs out.
                        var delegateRef: MutableVector<Modifier.Node>? = null as MutableVector<Modifier.Node>?;
                        var node2: Modifier.Node? = branchingNode;
                        while (node2 != null) {
                            if (node2 is BoundsAncestorVisitor) {
                                found = node2;
                                break@loop0;
                            } else {
                                if (node2.kindSet.and(524288) != 0 && node2 is DelegatingNode) {
                                    var count = 0;
                                    var delegate = node2.delegate;
                                    while (delegate != null) {
                                        if (delegate.kindSet.and(524288) != 0) {
                                            count++;
                                            // A single matching delegate is followed directly.
                                            // From the second match on, the node chosen so far and
                                            // each later delegate are pushed, and node2 is cleared
                                            // so the next pop picks a branch.
                                            if (count == 1) {
                                                node2 = delegate;
                                            } else {
                                                if (delegateRef == null) delegateRef = MutableVector<Modifier.Node>(16);
                                                val vector = delegateRef;
                                                if (node2 != null) {
                                                    vector.add(node2);
                                                    node2 = null
                                                }
                                                vector.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue
                                }
                                val temp = delegateRef
                                val branch = if (temp == null || temp.isEmpty()) {
                                    null
                                } else {
                                    temp.removeAt(temp.size - 1)
                                }
                                node2 = branch
                            }
                        }
                    }
                    child = child.parent
                }
            }
            layoutNode = layoutNode.parent;
            // The search resumes at the end of the parent's chain and again moves toward its head.
            child = if (layoutNode != null) layoutNode.nodes.tail else null
        }
        val ancestorVisitor = found as BoundsAncestorVisitor?
        if (ancestorVisitor == null) {
        } else {
            val coordinates = node.requireLayoutCoordinates();
            // The bounds provider uses the caller's lambda first. If that lambda is absent or
            // returns null, the provider reports the node's size as a rect at the origin while the
            // node is attached, and null once it is detached. Example: a 100x40 node gives Rect(0,
            // 0, 100, 40).
            ancestorVisitor.findAncestorBounds(coordinates) { -> boundsProvider2?.invoke() ?: if (!coordinates.isAttached) null else coordinates.size.toSize().toRect() }
        }
    } else return
}

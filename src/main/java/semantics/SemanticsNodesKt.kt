package semantics

import android.os.Trace
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.s_2
import geometry.BoundsRect
import graphics.RectConverter

/** Gets all semantic nodes on the tree. */
fun SemanticsOwner.getAllSemanticsNodes(mergingEnabled: Boolean): List<SemanticsNode> =
        getSemanticsNodeList(mergingEnabled, true)

/** Gets the list of [SemanticsNode]s in traversal order. */
fun SemanticsOwner.getSemanticsNodeList(
        mergingEnabled: Boolean,
        skipDeactivatedNodes: Boolean
): List<SemanticsNode> =
        getSemanticsNodeMap(!mergingEnabled, skipDeactivatedNodes).values.toList()

/**
 * Gets all [SemanticsNode] in a map keyed by node id.
 */
fun SemanticsOwner.getSemanticsNodeMap(
        useUnmergedTree: Boolean,
        skipDeactivatedNodes: Boolean
): Map<Int, SemanticsNode> {
    // A linked map keeps insertion order, so values come out in pre-order: each parent before its
    // children.
    val result = mutableMapOf<Int, SemanticsNode>()

    val rootNode = if (useUnmergedTree) unmergedRootSemanticsNode else rootSemanticsNode
    // A deactivated root yields an empty map when deactivated nodes are skipped.
    if (skipDeactivatedNodes && rootNode.layoutInfo.isDeactivated) return result

    addNodesToMap(result, skipDeactivatedNodes, rootNode)
    return result
}

private fun addNodesToMap(
        result: MutableMap<Int, SemanticsNode>,
        skipDeactivatedNodes: Boolean,
        node: SemanticsNode
) {
    // A repeated id overwrites the earlier entry but keeps its first position.
    result[node.id] = node

    val children = node.getChildren(includeDeactivatedNodes = !skipDeactivatedNodes)
    for (i in 0 until children.size) {
        addNodesToMap(result, skipDeactivatedNodes, children[i])
    }
}

/**
 * Returns an [IntObjectMap] of [NodeBounds] with the [SemanticsNode]s in the subtree below the
 * unmerged root, including that root node (stored under [customRootNodeId]), which are not covered
 * by a sibling of any of their ancestors that is higher up the hierarchy.
 */
fun SemanticsOwner.getAllUncoveredSemanticsNodesToIntObjectMap(
        customRootNodeId: Int
): IntObjectMap<NodeBounds> {
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val root = unmergedRootSemanticsNode
        // A root that is not placed or not attached yields an empty map.
        if (!root.layoutInfo.isPlaced || !root.layoutInfo.isAttached) {
            return s_2.a()
        }

        val unaccountedSpace = RegionFactory.create()
        // Everything inside the root bounds starts as uncovered; covering nodes remove area as
        // they are visited.
        unaccountedSpace.set(RectConverter.convert(root.boundsInRoot))
        val result = MutableIntObjectMap<NodeBounds>(48)
        // The last region is a scratch buffer that every recursion level reuses and overwrites.
        addUncoveredNodes(unaccountedSpace, root, customRootNodeId, result, root, RegionFactory.create())
        return result
    } finally {
        Trace.endSection()
    }
}

private fun addUncoveredNodes(
        unaccountedSpace: RegionTracker,
        root: SemanticsNode,
        customRootNodeId: Int,
        result: MutableIntObjectMap<NodeBounds>,
        currNode: SemanticsNode,
        scrap: RegionTracker
) {
    // isRoot is true when the node is not placed or not attached.
    val isRoot =
            !currNode.layoutInfo.isPlaced || !currNode.layoutInfo.isAttached
    // The root is always visited, even with no space left. Nodes that are not placed or not
    // attached are visited only when fake.
    val traverse = (!unaccountedSpace.isEmpty() || currNode.id == root.id) &&
            (!isRoot || currNode.isFake)
    if (!traverse) {
        // nothing is left uncovered, or the node is not laid out and not fake
        return
    }

    val currRegion = RectConverter.convert(currNode.touchBoundsInRoot)
    scrap.set(currRegion)
    val id = if (currNode.id == root.id) customRootNodeId else currNode.id
    if (scrap.intersect(unaccountedSpace)) {
        // The bounds must be read before the children run, because they overwrite scrap.
        result.r(id, NodeBounds(currNode, scrap.bounds))
        currNode.replacedChildren.let { children ->
            // topmost children first
            for (i in children.size - 1 downTo 0) {
                if (!children[i].unmergedConfig.contains(SemanticsProperties.ExcludeFromTraversal)) {
                    addUncoveredNodes(unaccountedSpace, root, customRootNodeId, result, children[i], scrap)
                }
            }
        }
        // The area is removed only after the children, so the node's own children still see it as
        // uncovered.
        if (currNode.hasMergeableContent()) {
            // the area of this node now counts as covered
            unaccountedSpace.difference(currRegion)
        }
    } else if (currNode.isFake) {
        // use the parent's bounds if it is attached, else the fallback bounds
        result.r(
                id,
                NodeBounds(
                        currNode,
                        RectConverter.convert(
                                currNode.parent?.run {
                                    if (coordinates?.isAttached == true) boundsInRoot else null
                                } ?: defaultBounds
                        )
                )
        )
    } else if (id == customRootNodeId) {
        // The custom root is recorded even with no uncovered area.
        result.r(id, NodeBounds(currNode, scrap.bounds))
    }
}

/** Fallback bounds for a fake node whose parent is missing or not attached. */
private val defaultBounds: BoundsRect = BoundsRect(0f, 0f, 10f, 10f)

/**
 * Returns true if the node is not hidden and its configuration either merges the semantics of
 * its descendants or clears semantics.
 */
fun SemanticsNode.hasMergeableContent(): Boolean =
        !isHidden() &&
                (config.isMergingSemanticsOfDescendants ||
                        config.isClearingSemantics)

/**
 * Returns true if the node is transparent or its configuration marks it as invisible or hidden.
 */
fun SemanticsNode.isHidden(): Boolean =
        (isTransparent ||
                (config.contains(SemanticsProperties.InvisibleToUser) ||
                        config.contains(SemanticsProperties.HideFromAccessibility)))

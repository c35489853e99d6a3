package dailytasks.model

/** Pure manual-ordering math. `orderTopToBottom` is the full list in its
 *  current display order, top first; the returned list is the same IDs in
 *  the new order. */
class TaskOrdering {

    // Moves movedId to sit immediately above beforeId (top of list if beforeId is absent).
    fun moveBefore(orderTopToBottom: List<Int>, movedId: Int, beforeId: Int): List<Int> {
        // Removing movedId first keeps the anchor index valid; an unknown movedId is still
        // inserted.
        val withoutMoved = orderTopToBottom.filter { it != movedId }
        // An absent beforeId gives -1, which is coerced to 0 and puts the item at the top.
        val anchorIndex = withoutMoved.indexOf(beforeId).coerceAtLeast(0)
        return withoutMoved.toMutableList().apply { add(anchorIndex, movedId) }
    }

    // Moves movedId to sit immediately below afterId. null anchor -> top of list.
    fun moveAfter(orderTopToBottom: List<Int>, movedId: Int, afterId: Int?): List<Int> {
        val withoutMoved = orderTopToBottom.filter { it != movedId }
        // An absent afterId also lands at the top: -1 + 1 = 0.
        val anchorIndex = if (afterId == null) 0 else withoutMoved.indexOf(afterId) + 1
        return withoutMoved.toMutableList().apply { add(anchorIndex, movedId) }
    }

    // Rank for a new item: above the current highest rank.
    fun nextRank(currentMax: Int?): Int = (currentMax ?: 0) + 10

    // Ranks descend in steps of 10 from the top of the list.
    fun assignRanks(orderTopToBottom: List<Int>): Map<Int, Int> =
        orderTopToBottom.mapIndexed { index, id ->
            id to (orderTopToBottom.size - index) * 10
        }.toMap()

    companion object
}

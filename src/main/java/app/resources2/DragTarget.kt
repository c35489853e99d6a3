package app.resources2

/**
 * Receives drag positions for dragged content.
 */
interface DragTarget {

    /**
     * Moves the dragged content to [newOffset], given the [lastKnownVelocity].
     */
    fun dragTo(
        newOffset: Float,
        lastKnownVelocity: Float = 0f
    )
}

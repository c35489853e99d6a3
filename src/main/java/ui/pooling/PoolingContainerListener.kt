package ui.pooling

/**
 * Told when the pooling container that holds its view releases that view.
 */
fun interface PoolingContainerListener {
    fun onRelease()
}

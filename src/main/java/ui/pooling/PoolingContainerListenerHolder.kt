/*
 * Holds the ordered list of pooling listeners for one view and fires them on release.
 */
package ui.pooling

internal class PoolingContainerListenerHolder {
    private val listeners : MutableList<PoolingContainerListener> = ArrayList<PoolingContainerListener>()
    fun addListener(poolingContainerListener: PoolingContainerListener) {
        this.listeners.add(poolingContainerListener)
    }

    fun removeListener(poolingContainerListener: PoolingContainerListener) {
        this.listeners.remove(poolingContainerListener)
    }

    // Listeners are notified from the last registered to the first
    fun notifyListenersReleased() {
        // An empty list gives lastIndex -1, so nothing runs. A listener added twice fires twice.
        for (i : Int in this.listeners.lastIndex downTo 0) this.listeners.get(i).onRelease()
    }
}

/*
 * Keeps pooling state on views through tags: one tag marks a view as a pooling container, and
 * another holds a lazily created listener holder. The release functions walk a view tree and
 * notify each view's holder. isWithinPoolingContainer checks a view's ancestors for the container
 * marker.
 */
package ui.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    this.getOrCreateHolder().addListener(listener)
}

fun View.releaseDescendants() {
    // allViews includes this view itself, so its own listeners fire too. Every visited view gains
    // a holder tag even if it had none.
    for (v : View in this.allViews) v.getOrCreateHolder().notifyListenersReleased()
}

fun ViewGroup.releaseChildren() {
    for (v : View in this.children) v.getOrCreateHolder().notifyListenersReleased()
}

// The holder is kept as a view tag and created on first access
private fun View.getOrCreateHolder(): PoolingContainerListenerHolder {
    val poolingContainerListenerHolder = this.getTag(listenerTagKey) as PoolingContainerListenerHolder?
    if (poolingContainerListenerHolder != null) return poolingContainerListenerHolder
    val holder = PoolingContainerListenerHolder()
    this.setTag(listenerTagKey, holder)
    return holder
}

fun View.isPoolingContainer(): Boolean {
    val value = this.getTag(isPoolingContainerTagKey)
    // An absent or non-Boolean tag reads as false.
    return value as? Boolean ?: false
}

fun View.isWithinPoolingContainer(): Boolean {
    // ancestors starts at the parent, so the view's own flag is ignored, and non-View parents are
    // skipped.
    for (v : Any in this.ancestors) if (v is View && v.isPoolingContainer()) return true
    return false
}

@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    this.getOrCreateHolder().removeListener(listener)
}

fun View.setPoolingContainer(value: Boolean) {
    this.setTag(isPoolingContainerTagKey, value)
}

private val listenerTagKey: Int = ViewTagIds.poolingContainerListener

private val isPoolingContainerTagKey: Int = ViewTagIds.isPoolingContainer

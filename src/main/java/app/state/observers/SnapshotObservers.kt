package app.state.observers

import androidx.collection.h1_2
import androidx.compose.runtime.snapshots.g_2
import f1.f_2
import g1.e_2
import o1.z_2

/**
 * A list of global snapshot observers, if present.
 */
var globalObservers: e_2<GlobalSnapshotObserver>? = null
    private set

/**
 * Passes [result] and [parent] to every observer, together with the handle it returned, if any.
 */
inline fun e_2<GlobalSnapshotObserver>.notifyApplied(
    parent: g_2,
    result: g_2,
    observerMap: Map<GlobalSnapshotObserver, ObserverPair>?
) {
    forEach { observer ->
        observer.onApplied(
            result,
            parent,
            observerMap?.get(observer)
        )
    }
}

/**
 * Passes [snapshot] and the [changes], or an empty set, to every global observer, if present.
 */
inline fun notifyWrite(snapshot: g_2, changes: h1_2<z_2>?) {
    val observers = globalObservers
    if (!observers.isNullOrEmpty()) {
        // A null changes set becomes an empty set, so observers never receive null; the conversion
        // is skipped when no observer is registered.
        val allModified = changes?.let { f_2.a(it) } ?: emptySet()
        observers.forEach { it.onWrite(snapshot, allModified) }
    }
}

/**
 * Passes [snapshot] to every global observer, if present.
 */
inline fun notifyDispose(snapshot: g_2) {
    globalObservers?.forEach {
        it.onDispose(snapshot)
    }
}

private fun combineObservers(
    first: ((Any) -> Unit)?,
    second: ((Any) -> Unit)?
): ((Any) -> Unit)? =
    when {
        // first runs before second for each state object.
        first != null && second != null -> { state -> first(state); second(state) }
        first != null -> first
        else -> second
    }

/**
 * Combines [readObserver] and [writeObserver] with the observers returned by
 * [GlobalSnapshotObserver.observe].
 *
 * @return the combined [ObserverPair] and the handle of each observer that returned one,
 * or null if none did.
 */
fun e_2<GlobalSnapshotObserver>.collectObservers(
    parent: g_2,
    readonly: Boolean,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
): Pair<ObserverPair, Map<GlobalSnapshotObserver, ObserverPair>?> {

    var readObserver = readObserver
    var writeObserver = writeObserver
    var handles: MutableMap<GlobalSnapshotObserver, ObserverPair>? = null

    forEach { observer ->
        observer.observe(parent, readonly)?.let { handle ->
            readObserver = combineObservers(handle.readObserver, readObserver)
            writeObserver = combineObservers(handle.writeObserver, writeObserver)
            // Allocated only on the first handle, so the map stays null when no observer returns
            // one.
            if (handles == null) {
                handles = mutableMapOf()
            }
            handles?.put(observer, handle)
        }
    }

    return ObserverPair(readObserver, writeObserver) to handles
}

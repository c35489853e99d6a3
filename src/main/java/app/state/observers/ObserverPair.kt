package app.state.observers

/**
 * A pair of snapshot read and write observers.
 */
class ObserverPair(
    val readObserver: ((Any) -> Unit)? = null,
    val writeObserver: ((Any) -> Unit)? = null
)

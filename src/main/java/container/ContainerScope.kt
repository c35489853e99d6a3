package container

class ContainerScope<S, SE>(private val containerContext: ContainerContext<S, SE>) {
    /**
     * Reads the state at call time; later reads may differ.
     */
    fun currentState(): S = containerContext.state

    suspend fun postSideEffect(sideEffect: SE) = containerContext.postSideEffect(sideEffect)

    /**
     * The reducer sees the state the container hands over, which may differ from currentState().
     */
    suspend fun reduce(reducer: MviStoreScope<S>.() -> S) = containerContext.reduce { reducerState ->
        applyReducer(reducer, reducerState)
    }

    // Wraps the state handed over by the container so the reducer can read it.
    private fun applyReducer(reducer: MviStoreScope<S>.() -> S, reducerState: S): S = reducer(MviStoreScope(reducerState))
}

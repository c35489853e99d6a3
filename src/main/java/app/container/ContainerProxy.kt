/*
 * Wraps a ContainerContext and forwards its state, side effects and reduce calls to it.
 */
package app.container

class ContainerProxy<S, SE>(
    private val containerContext: ContainerContext<S, SE>
) {
    val state: S
        get()  = containerContext.state

    suspend fun postSideEffect(sideEffect: SE) {
        containerContext.postSideEffect(sideEffect)
    }

    suspend fun reduce(reducer: ContainerState<S>.() -> S) {
        // Each current state is wrapped in a ContainerState before the reducer runs on it.
        containerContext.reduce { reducer(ContainerState(it)) }
    }
}

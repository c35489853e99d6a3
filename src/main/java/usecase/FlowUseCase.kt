package usecase

import kotlinx.coroutines.flow.Flow

/**
 * Base class for use cases that represent a Kotlin [Flow].
 *
 * By convention, each use case implementation constructs [Flow] with specific parameters and
 * returns it.
 */
abstract class FlowUseCase<P : Any, R : Any> {
    /**
     * Returns the [Flow] created for the given parameters.
     *
     * @param param the parameters to run the use case with
     * @return a [Flow] of results
     */
    fun executeFlow(param: P): Flow<R?> = createFlow(param)

    /**
     * Called again on every executeFlow call, so each caller gets its own Flow. Emitted values may
     * be null.
     */
    protected abstract fun createFlow(param: P): Flow<R?>
}

package usecase

/**
 * Base class for use cases that execute some function synchronously for its effect only and
 * are subject to throwing exceptions.
 *
 * By convention, the outcome is given back as a [Result] of [Unit].
 */
abstract class VoidUseCase<P> {

    /**
     * Executes the use case synchronously.
     *
     * @param param the input parameters to run the use case with
     * @return success, or the failure thrown by executeRaw wrapped into [Result]
     */
    fun executeCatching(param: P): Result<Unit> = runCatching {
        executeRaw(param)
    }

    /**
     * Implementations may throw. executeCatching turns a throw into a failed Result.
     */
    protected abstract fun executeRaw(param: P)
}

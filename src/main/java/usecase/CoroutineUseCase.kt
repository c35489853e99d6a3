package usecase

/**
 * Base class for use cases that execute some suspended function and are subject to
 * throwing exceptions.
 *
 * By convention, each use case implementation will return the result using a
 * [Result] type.
 */
abstract class CoroutineUseCase<P, R> {

    /**
     * Executes the use case asynchronously.
     *
     * @param param the input parameters to run the use case with
     * @return the result of the use case wrapped into [Result]
     */
    suspend fun executeForResult(param: P): Result<R> = runCatching {
        // Any Throwable from execute, cancellation included, ends up as a failed Result instead of
        // propagating to the caller.
        execute(param)
    }

    /**
     * The default replaces only a failure. A successful null result is returned unchanged.
     */
    suspend fun executeOrDefault(param: P, defaultValue: R): R =
        executeForResult(param).getOrDefault(defaultValue)

    /**
     * Implementations may throw freely, because callers of executeForResult see failures only
     * through the Result.
     */
    protected abstract suspend fun execute(param: P): R
}

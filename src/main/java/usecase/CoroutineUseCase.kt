package usecase

import kotlin.coroutines.cancellation.CancellationException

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
        // Any Throwable from execute, except cancellation, ends up as a failed Result instead of
        // propagating to the caller.
        execute(param)
    }.onFailure { if (it is CancellationException) throw it }

    // Callers run a use case as useCase(param), which is executeForResult.
    suspend operator fun invoke(param: P): Result<R> = executeForResult(param)

    /**
     * The default replaces only a failure. A successful null result is returned unchanged.
     */
    suspend fun executeOrDefault(param: P, default: R): R =
        executeForResult(param).getOrDefault(default)

    /**
     * Without a default, a failure gives null.
     */
    suspend fun executeOrDefault(param: P): R? =
        executeForResult(param).getOrNull()

    /**
     * Implementations may throw freely, because callers of executeForResult see failures only
     * through the Result.
     */
    open suspend fun execute(param: P): R = buildUseCase(param)

    /**
     * Subclasses write their work either here or in execute; execute runs this one unless it is
     * overridden itself.
     */
    protected open suspend fun buildUseCase(param: P): R =
        throw NotImplementedError("${javaClass.name} overrides neither execute nor buildUseCase")
}

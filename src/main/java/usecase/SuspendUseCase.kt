package usecase

import kotlin.coroutines.cancellation.CancellationException

/**
 * Base class for use cases that execute some suspended function and are subject to
 * throwing exceptions.
 *
 * Implementations override buildUseCase; callers get the result wrapped into a [Result].
 */
abstract class SuspendUseCase<P, R> {

    /**
     * Executes the use case.
     *
     * @param param the input parameters to run the use case with
     * @return the result of buildUseCase, or the failure it threw, wrapped into [Result]
     */
    suspend fun execute(param: P): Result<R> = runCatching {
        buildUseCase(param)
    }.onFailure { if (it is CancellationException) throw it }

    // Callers run a use case as useCase(param), which is execute.
    suspend operator fun invoke(param: P): Result<R> = execute(param)

    /**
     * The default replaces only a failure. A successful null result is returned unchanged.
     */
    suspend fun execute(param: P, defaultValue: R): R =
        execute(param).getOrDefault(defaultValue)

    /**
     * Implementations may throw. execute turns a throw, except cancellation, into a failed Result.
     */
    protected abstract suspend fun buildUseCase(param: P): R
}

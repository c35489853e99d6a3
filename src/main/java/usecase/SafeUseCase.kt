package usecase

/**
 * Base class for use cases that execute some function synchronously and are subject to
 * throwing exceptions.
 *
 * By convention, each use case implementation will return the result using a
 * [Result] type.
 */
abstract class SafeUseCase<P, R> {

    /**
     * Executes the use case synchronously.
     *
     * @param param the input parameters to run the use case with
     * @return the result of the use case wrapped into [Result]
     */
    fun executeCatching(param: P): Result<R> = runCatching {
        // Any Throwable thrown by execute is captured here as a failed Result, so it never reaches
        // the caller.
        execute(param)
    }

    // Callers run a use case as useCase(param), which is executeCatching.
    operator fun invoke(param: P): Result<R> = executeCatching(param)

    /**
     * The default replaces only a failure. A successful null result is returned as null.
     */
    fun executeOrDefault(param: P, defaultValue: R): R =
        executeCatching(param).getOrDefault(defaultValue)

    /**
     * Implementations may throw. executeCatching turns a throw into a failed Result.
     */
    protected abstract fun execute(param: P): R
}

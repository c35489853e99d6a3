package usecase

/**
 * Base class for use cases that run synchronously and may throw. Calling the use case with a
 * default returns that default in place of any failure.
 */
abstract class UseCase<P, R> {

    operator fun invoke(param: P, defaultValue: R): R =
        runCatching { run(param) }.getOrDefault(defaultValue)

    /**
     * Implementations may throw; invoke turns a throw into the default value.
     */
    protected abstract fun run(param: P): R
}

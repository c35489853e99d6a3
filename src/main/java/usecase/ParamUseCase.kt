package usecase

/**
 * Base class for use cases that take a parameter and execute some function synchronously.
 *
 * Implementations override execute; callers read the result through executeCatching,
 * executeOrDefault or execute with a default value.
 */
abstract class ParamUseCase<P, R> : SafeUseCase<P, R>() {

    /**
     * Same as executeOrDefault: a failure gives defaultValue.
     */
    fun execute(param: P, defaultValue: R): R = executeOrDefault(param, defaultValue)
}

package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class SyncUseCase<P, R> {

    /**
     * Implementations may throw. Each public method below decides whether the exception is
     * wrapped, swallowed or propagated.
     */
    protected abstract R doExecute(P param);

    /**
     * Executes use case in the current Thread
     *
     * @param param parameter to use when executing use case
     * @return result of use case computation or throws {@link UseCaseException}
     * @throws UseCaseException if something goes wrong during use case execution
     */
    public R execute(P param) throws UseCaseException {

        try {
            return doExecute(param);
        } catch (Exception e) {
            throw UseCaseException.wrap(e);
        }
    }

    /**
     * Executes use case in the current Thread
     *
     * @param param        parameter to use when executing use case
     * @param defaultValue value that will be used if something goes wrong during execution
     * @return result of use case computation or <code>defaultValue</code>
     */
    public R executeOrDefault(P param, R defaultValue) {

        try {
            return execute(param);
        } catch (UseCaseException e) {

            // Every failure becomes defaultValue, but a successful null result is still returned
            // as null.
            return defaultValue;
        }
    }

    /**
     * Executes use case in the current Thread
     *
     * @param param        parameter to use when executing use case
     * @param defaultValue value that will be used if something goes wrong during execution or result is null
     * @return result of use case computation or <code>defaultValue</code>
     */
    public R executeOrDefaultIfNull(P param, R defaultValue) {
        R result;
        try {
            result = execute(param);
        } catch (UseCaseException e) {
            return defaultValue;
        }

        // A null result also maps to defaultValue, unlike in executeOrDefault.
        return result == null ? defaultValue : result;
    }

    /**
     * Same as executeOrDefaultIfNull, under the name the callers use.
     */
    public R executeNonNull(P param, R defaultValue) {
        return executeOrDefaultIfNull(param, defaultValue);
    }

    /**
     * Executes use case in the current Thread
     *
     * @param param parameter to use when executing use case
     * @return result of use case computation
     */
    public R executeUnchecked(P param) {

        // Skips wrapping, so any exception from doExecute propagates exactly as thrown.
        return doExecute(param);
    }
}

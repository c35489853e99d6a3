package app.common;

import com.gartavio.womancalendar.domain.common.exception.DomainException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

/**
 * Use case that wraps failures of its execution into UseCaseException.
 *
 * @param <Params> Type (class) that represents parameters of use case
 * @param <Result> Type (class) that represents result of use case
 */
public abstract class SafeUseCase<Params, Result> {

    protected abstract Result execute(Params parameter) throws DomainException;

    public Result invoke(Params parameter) throws UseCaseException {
        // Only Exception is caught. Errors propagate unwrapped.
        try {
            return execute(parameter);
        } catch (Exception e) {
            throw UseCaseException.wrap(e);
        }
    }

    public Result invokeOrDefault(Params parameter, Result defaultValue) {
        try {
            // invoke turns every Exception into UseCaseException, so any failure yields
            // defaultValue.
            return invoke(parameter);
        } catch (UseCaseException e) {
            // consume
        }
        return defaultValue;
    }

    public Result invokeOrDefaultIfNull(Params parameter, Result defaultValue) {
        Result value;
        try {
            value = invoke(parameter);
        } catch (UseCaseException e) {
            return defaultValue;
        }
        // A null result is treated like a failure and also gives defaultValue.
        return value == null ? defaultValue : value;
    }

    /**
     * Same as executeRaw: exceptions propagate exactly as execute throws them.
     */
    public Result executeUnchecked(Params parameter) throws DomainException {
        return executeRaw(parameter);
    }

    /**
     * Same as invokeOrDefault: any failure gives defaultValue.
     */
    public Result execute(Params parameter, Result defaultValue) {
        return invokeOrDefault(parameter, defaultValue);
    }

    /**
     * Same as invokeOrDefault, under the name the callers use.
     */
    public Result executeOrDefault(Params parameter, Result defaultValue) {
        return invokeOrDefault(parameter, defaultValue);
    }

    /**
     * Same as invokeOrDefaultIfNull: a failure or a null result gives defaultValue.
     */
    public Result executeNonNull(Params parameter, Result defaultValue) {
        return invokeOrDefaultIfNull(parameter, defaultValue);
    }

    /**
     * Invokes use case without wrapping into UseCaseException
     */
    public Result executeRaw(Params parameter) throws DomainException {
        // Exceptions propagate exactly as execute throws them.
        return execute(parameter);
    }
}

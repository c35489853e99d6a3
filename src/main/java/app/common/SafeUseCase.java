package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

/**
 * Use case that wraps failures of its execution into UseCaseException.
 *
 * @param <Params> Type (class) that represents parameters of use case
 * @param <Result> Type (class) that represents result of use case
 */
public abstract class SafeUseCase<Params, Result> {

    protected abstract Result execute(Params parameter);

    public Result invoke(Params parameter) {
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
     * Invokes use case without wrapping into UseCaseException
     */
    public Result executeRaw(Params parameter) {
        // Exceptions propagate exactly as execute throws them.
        return execute(parameter);
    }
}
